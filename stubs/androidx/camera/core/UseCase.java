// Stand-in for CameraX's androidx.camera.core.UseCase: the camera device is not available here
// (Robolectric has none). Only the common type of Preview and ImageCapture that
// ProcessCameraProvider.bindToLifecycle takes.
package androidx.camera.core;

public abstract class UseCase {
    UseCase() {
    }
}
