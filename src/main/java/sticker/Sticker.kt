/*
 * Draws a drawable at its intrinsic size through a per-sticker matrix. The corner points give the
 * hit test its box in the sticker's own coordinates before mapping.
 */
package sticker

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * A drawable placed on a StickerView by its matrix; the arrays are scratch space for the view's
 * hit test.
 */
open class Sticker(val drawable: Drawable) {
    val matrix = Matrix()
    var isVisible = true
    val values = FloatArray(9)
    val boxPoints = FloatArray(8)
    val mappedPoints = FloatArray(8)
    val mappedBox = FloatArray(8)
    val mappedTouch = FloatArray(2)
    val bounds = RectF()

    /**
     * Drawables without an intrinsic size report -1 here, and that value then flows into the box
     * points and the draw bounds.
     */
    fun width(): Int = drawable.intrinsicWidth

    fun height(): Int = drawable.intrinsicHeight

    /** Corners in the sticker's own space: top left, top right, bottom left, bottom right. */
    fun fillBoxPoints(points: FloatArray) {
        points[0] = 0f
        points[1] = 0f
        points[2] = width().toFloat()
        points[3] = 0f
        points[4] = 0f
        points[5] = height().toFloat()
        points[6] = width().toFloat()
        points[7] = height().toFloat()
    }

    open fun draw(canvas: Canvas) {
        // save and restore wrap the concat so this sticker's matrix does not carry over to
        // whatever the canvas draws next.
        canvas.save()
        canvas.concat(matrix)
        drawable.setBounds(0, 0, width(), height())
        drawable.draw(canvas)
        canvas.restore()
    }
}
