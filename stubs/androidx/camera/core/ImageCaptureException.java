// Stand-in for CameraX's androidx.camera.core.ImageCaptureException: the camera device is not
// available here (Robolectric has none). ImageCapture's stand-in reports a picture it could not
// write with it.
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    /**
     * Has no error code, unlike CameraX's.
     */
    public ImageCaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
