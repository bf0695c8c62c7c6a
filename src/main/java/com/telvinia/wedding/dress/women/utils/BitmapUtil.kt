/*
 * Snapshots a view by drawing it onto the canvas of a new bitmap.
 */
package com.telvinia.wedding.dress.women.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

object BitmapUtil {
    /** The view's picture as drawn on screen, at its laid-out size. */
    fun getBitmap(view: View): Bitmap {
        // Before layout the size is 0, and createBitmap throws.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
