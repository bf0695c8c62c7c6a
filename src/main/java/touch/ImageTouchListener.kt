/*
 * Handles touches on the view itself. One finger drags it by the change in raw screen position
 * between events. Two fingers scale it uniformly by the ratio of the current finger spread to the
 * spread when the second finger went down. Every event is consumed.
 */
package touch

import android.view.MotionEvent
import android.view.View
import com.telvinia.wedding.dress.women.photo.editor.utils.Vector2D
import kotlin.math.hypot

/**
 * Moves the view it is set on with one finger and zooms it with two (translation and scale of the
 * view itself).
 */
class ImageTouchListener : View.OnTouchListener {
    /**
     * Raw screen position of the previous event, so the view's own translation does not shift the
     * drag deltas.
     */
    private val last = Vector2D()
    private var startSpan = 0f
    /**
     * The view's scaleX when the second finger went down; both axes are set from it.
     */
    private var startScale = 1f

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> last.set(event.rawX, event.rawY)
            MotionEvent.ACTION_POINTER_DOWN -> {
                startSpan = span(event)
                startScale = view.scaleX
            }
            MotionEvent.ACTION_MOVE -> {
                if (event.pointerCount >= 2) {
                    // A spread of 10 px or less at pointer-down is not used, which keeps the
                    // divisor away from zero. For example, a start of 200 px and a current spread
                    // of 300 px at scale 1 gives 1.5.
                    if (startSpan > 10f) {
                        val scale = startScale * span(event) / startSpan
                        view.scaleX = scale
                        view.scaleY = scale
                    }
                } else {
                    view.translationX += event.rawX - last.x
                    view.translationY += event.rawY - last.y
                }
                last.set(event.rawX, event.rawY)
            }
            // Resetting on a lift makes the next one-finger move measure from here, not from where
            // the drag stood before the zoom.
            MotionEvent.ACTION_POINTER_UP -> last.set(event.rawX, event.rawY)
        }
        return true
    }

    private fun span(event: MotionEvent): Float =
        hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))
}
