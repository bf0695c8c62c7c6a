/*
 * The view draws bitmap unscaled at its top-left, so view pixels and bitmap pixels coincide, and
 * the fill relies on that. A FloodFill reads the seed colour when it is created and is then run by
 * executeTask. executeTask clears busy once the fill ends, and doInBackground updates the history
 * lists and hasChanges.
 */
package com.telvinia.wedding.dress.women.photo.editor.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import java.util.Vector
import kotlin.math.abs

/**
 * A view that shows [bitmap] and clears, around [seedPoint], the region of pixels close to the seed's
 * colour (doInBackground), keeping each fill as a history step in the parallel lists below.
 */
class DrawingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var bitmap: Bitmap? = null
    var editBitmap: Bitmap? = null
    var seedPoint: Point? = null
    var currentColor = Color.TRANSPARENT
    var currentTolerance = 0
    var fillFlag = true
    /**
     * Index of the latest step in the history lists; -1 means there is none. A new step goes in
     * just after it.
     */
    var historyIndex = -1
    var hasChanges = false
    var busy = false
    val paths = ArrayList<Path>()
    val colors = ArrayList<Int>()
    val tolerances = ArrayList<Int>()
    val pointLists = ArrayList<Vector<Point>>()
    val fillFlags = ArrayList<Boolean>()

    /** Index of pixel ([x], [y]) in a row-major array of rows [width] wide. */
    fun pixelIndex(x: Int, y: Int, width: Int) = y * width + x

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    /** One fill: [tolerance] is how far, per colour channel, a pixel may be from the seed's colour. */
    inner class FloodFill(val tolerance: Int) {
        var fillPoints: Vector<Point>? = null
        /**
         * Read once when the fill is created, so seedPoint and bitmap must already be set. If
         * either is missing, the seed counts as transparent.
         */
        private val seedColor = seedPoint?.let { bitmap?.getPixel(it.x, it.y) } ?: Color.TRANSPARENT

        /**
         * Every channel, alpha included, must be within tolerance. For a seed of (200, 100, 50,
         * 255) and tolerance 10, a pixel with blue 61 fails.
         */
        fun withinTolerance(pixel: Int, tolerance: Int): Boolean =
            abs(Color.red(pixel) - Color.red(seedColor)) <= tolerance &&
                abs(Color.green(pixel) - Color.green(seedColor)) <= tolerance &&
                abs(Color.blue(pixel) - Color.blue(seedColor)) <= tolerance &&
                abs(Color.alpha(pixel) - Color.alpha(seedColor)) <= tolerance
    }
}
