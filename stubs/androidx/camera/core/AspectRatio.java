// Stand-in for CameraX's androidx.camera.core.AspectRatio: the camera device is not available
// here (Robolectric has none), so the CameraX library is replaced. Only the constant the project
// passes to the builders.
package androidx.camera.core;

public final class AspectRatio {
    /** A 16:9 output; ImageCapture's stand-in then writes a 9:16 (portrait) picture. */
    public static final int RATIO_16_9 = 1;

    private AspectRatio() {
    }
}
