/*
 * Works as the sticker icon listener for a zoom handle, and onActionDown must run before
 * onActionMove. onActionDown saves the sticker's matrix, its centre in view coordinates, and the
 * finger's distance and angle from that centre. Each onActionMove rebuilds the matrix from the
 * saved copy, scaling by the distance ratio and rotating by the angle change about the centre.
 * Both calls do nothing when no sticker is selected.
 */
package zoom

import android.graphics.Matrix
import android.view.MotionEvent
import com.telvinia.wedding.dress.women.photo.editor.utils.sticker.sticker.StickerView
import sticker.StickerIcon
import kotlin.math.hypot

/**
 * The zoom handle: dragging it scales and turns the selected sticker about its centre, by the
 * change of the finger's distance and angle from that centre since the handle was touched.
 */
class ZoomClickListener : StickerIcon.Listener {
    private val downMatrix = Matrix()
    /**
     * Reused for the centre point: it is set in the sticker's local coordinates, then mapped in
     * place to view coordinates.
     */
    private val center = FloatArray(2)
    private var downDistance = 0f
    private var downAngle = 0f

    override fun onActionDown(view: StickerView, event: MotionEvent) {
        val sticker = view.currentSticker ?: return
        downMatrix.set(sticker.matrix)
        center[0] = sticker.width() / 2f
        center[1] = sticker.height() / 2f
        // Mapping through the current matrix puts the centre where the sticker is drawn, the same
        // frame the touch coordinates use.
        sticker.matrix.mapPoints(center)
        downDistance = hypot(event.x - center[0], event.y - center[1])
        downAngle = StickerView.calculateAngle(center[0], center[1], event.x, event.y)
    }

    override fun onActionMove(view: StickerView, event: MotionEvent) {
        val sticker = view.currentSticker ?: return
        // Ratio to the distance at touch-down: 100 px then and 150 px now gives 1.5.
        val scale = hypot(event.x - center[0], event.y - center[1]) / downDistance
        val angle = StickerView.calculateAngle(center[0], center[1], event.x, event.y)
        // Starting each move from the saved matrix keeps scale and rotation from compounding
        // across events.
        sticker.matrix.set(downMatrix)
        sticker.matrix.postScale(scale, scale, center[0], center[1])
        // Uniform scaling and rotation about the same point commute, so their order here does not
        // change the result.
        sticker.matrix.postRotate(angle - downAngle, center[0], center[1])
        view.invalidate()
    }
}
