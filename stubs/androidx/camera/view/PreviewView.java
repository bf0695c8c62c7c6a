// Stand-in for CameraX's androidx.camera.view.PreviewView: the camera device is not available here
// (Robolectric has none), so the view shows no frames. A plain FrameLayout that layouts can hold,
// with the surface provider a Preview is pointed at.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    /**
     * Never asked for a surface here, unlike CameraX's provider, so nothing is shown.
     */
    private final Preview.SurfaceProvider surfaceProvider = new Preview.SurfaceProvider() {
    };

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }
}
