/*
 * Both references are taken from the params' parentView once, at construction. surfaceView keeps
 * the glSurfaceView the parent held then, so a later replacement is not seen here.
 */
package tools

import android.content.Context
import com.telvinia.wedding.dress.women.photo.editor.utils.PhotoEditorView2
import org.wysaid.view.ImageGLSurfaceView

/** The filter screen's canvas and the renderer surface inside it. */
class PhotoEditorController(params: ControllerParams) {
    val parentView: PhotoEditorView2? = params.parentView
    val surfaceView: ImageGLSurfaceView? = params.parentView.glSurfaceView

    class ControllerParams(context: Context, val parentView: PhotoEditorView2)
}
