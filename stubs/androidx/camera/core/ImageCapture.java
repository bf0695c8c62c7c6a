// Stand-in for CameraX's androidx.camera.core.ImageCapture: the camera device is not available
// here (Robolectric has none). takePicture writes a plain one-colour JPEG to the requested file and
// reports it saved through the caller's executor; a file that cannot be written is reported
// through onError.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int FLASH_MODE_AUTO = 0;
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;

    public static final int CAPTURE_MODE_ZERO_SHUTTER_LAG = 2;

    /** The colour of every picture taken. */
    private static final int PICTURE_COLOR = Color.GRAY;
    /** The long side of a picture; the short side follows the target aspect ratio. */
    private static final int PICTURE_LONG_SIDE = 640;

    private int flashMode;
    private final int targetAspectRatio;

    private ImageCapture(int flashMode, int targetAspectRatio) {
        this.flashMode = flashMode;
        this.targetAspectRatio = targetAspectRatio;
    }

    public int getFlashMode() {
        return flashMode;
    }

    public void setFlashMode(int flashMode) {
        this.flashMode = flashMode;
    }

    /**
     * Writes a one-colour portrait JPEG (9:16 with a 16:9 target, 3:4 otherwise) to the options'
     * file, then runs the callback on the executor: onImageSaved with the file's Uri, or onError
     * when the file could not be written.
     */
    public void takePicture(OutputFileOptions outputFileOptions, Executor executor,
            OnImageSavedCallback imageSavedCallback) {
        // CameraX reports an error when the use case is not bound to a camera. This writes the
        // picture whether or not it was bound, and does so on the calling thread before the
        // callback is queued.
        File file = outputFileOptions.file;
        int height = PICTURE_LONG_SIDE;
        // The size is fixed rather than taken from a camera. A 16:9 target gives 640 * 9 / 16 =
        // 360 wide, and anything else, including the unset -1, gives 480 wide; both are 640 high.
        int width = targetAspectRatio == AspectRatio.RATIO_16_9
                ? PICTURE_LONG_SIDE * 9 / 16 : PICTURE_LONG_SIDE * 3 / 4;
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(PICTURE_COLOR);
        ImageCaptureException failure = null;
        try (OutputStream out = new FileOutputStream(file)) {
            if (!picture.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                failure = new ImageCaptureException("Could not encode the picture", null);
            }
        } catch (IOException e) {
            failure = new ImageCaptureException("Could not write " + file, e);
        } finally {
            picture.recycle();
        }
        if (failure != null) {
            ImageCaptureException error = failure;
            executor.execute(() -> imageSavedCallback.onError(error));
        } else {
            OutputFileResults results = new OutputFileResults(Uri.fromFile(file));
            executor.execute(() -> imageSavedCallback.onImageSaved(results));
        }
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public static final class Builder {
        private int flashMode = FLASH_MODE_OFF;
        private int targetAspectRatio = -1;

        public Builder() {
        }

        public Builder setTargetAspectRatio(int aspectRatio) {
            this.targetAspectRatio = aspectRatio;
            return this;
        }

        public Builder setFlashMode(int flashMode) {
            this.flashMode = flashMode;
            return this;
        }

        /** Accepted and ignored: every capture here writes at once. */
        public Builder setCaptureMode(int captureMode) {
            return this;
        }

        /** Accepted and ignored: the picture written is always upright portrait. */
        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(flashMode, targetAspectRatio);
        }
    }
}
