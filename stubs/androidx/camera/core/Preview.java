// Stand-in for CameraX's androidx.camera.core.Preview: the camera device is not available here
// (Robolectric has none), so no frames are ever produced. The preview keeps the surface provider
// it is given.
package androidx.camera.core;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    /**
     * Only stored here; CameraX asks the provider for a surface once the preview is bound.
     */
    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    /** The provider last given to setSurfaceProvider, or null. */
    public SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    /** What takes the preview's frames (a PreviewView's provider); no frames come here. */
    public interface SurfaceProvider {
    }

    public static final class Builder {
        public Builder() {
        }

        /** Accepted and ignored: no preview frames are produced, so they have no shape. */
        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public Preview build() {
            return new Preview();
        }
    }
}
