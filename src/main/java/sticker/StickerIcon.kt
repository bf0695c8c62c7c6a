/*
 * A corner handle that is itself a Sticker, so a null drawable throws at construction. It draws a
 * circle at its (x, y), then its drawable through its own matrix, and forwards each touch phase to
 * an optional listener.
 */
package sticker

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import com.telvinia.wedding.dress.women.photo.editor.utils.sticker.sticker.StickerView

/**
 * A handle drawn at one corner of the selected sticker (position 0 top left, 1 top right, 2
 * bottom left, 3 bottom right); touches on it go to its listener.
 */
class StickerIcon(drawable: Drawable?, val position: Int, val tag: String) : Sticker(drawable!!) {
    /** What a touch on a handle does to the view's selected sticker. */
    interface Listener {
        /**
         * Empty defaults let a handle override only the phase it needs, as the flip and remove
         * handles do with release.
         */
        fun onActionDown(view: StickerView, event: MotionEvent) {}
        fun onActionMove(view: StickerView, event: MotionEvent) {}
        fun onActionUp(view: StickerView, event: MotionEvent) {}
    }

    var listener: Listener? = null
    var x = 0f
    var y = 0f
    /**
     * The circle uses x and y while the drawable follows the matrix, so both must be kept in step
     * for the handle to look centred.
     */
    var radius = 30f

    fun draw(canvas: Canvas, paint: Paint) {
        canvas.drawCircle(x, y, radius, paint)
        draw(canvas)
    }

    fun onTouchDown(view: StickerView, event: MotionEvent) {
        // With no listener set, every touch phase is ignored.
        listener?.onActionDown(view, event)
    }

    fun onTouchMove(view: StickerView, event: MotionEvent) {
        listener?.onActionMove(view, event)
    }

    fun onTouchUp(view: StickerView, event: MotionEvent) {
        listener?.onActionUp(view, event)
    }
}
