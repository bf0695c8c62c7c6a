/*
 * An image view that lets the user drag, pinch-zoom and rotate its picture, handling its own
 * touches through a listener it registers on itself when built. Each gesture starts at a
 * finger-down by copying the current matrix into savedMatrix. Each move rebuilds the matrix from
 * that copy plus the offset, scale or rotation since the gesture began, so changes do not pile up
 * across move events. After every event, limitMatrix pulls the translation back toward the view
 * and copies the result to displayMatrix, which becomes the image matrix.
 */
package com.telvinia.wedding.dress.women.photo.editor.utils

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.atan2
import kotlin.math.sqrt

class CustomImageView3(context: Context?, attrs: AttributeSet?) : AppCompatImageView(context!!, attrs),
    View.OnTouchListener {
    /**
     * Gesture state, one of the companion's NONE, DRAG or ZOOM; it is set on finger down and up
     * and read on move.
     */
    var mode = 0
    /**
     * Finger positions taken when the second finger goes down, stored as x0, x1, y0, y1. A move
     * only checks that this is non-null, as the gate for applying rotation.
     */
    var lastEvent: FloatArray? = null
    /**
     * Angle between the two fingers, in degrees, when the second finger went down; the rotation
     * applied on a move is the current angle minus this.
     */
    var startAngle = 0f
    private val matrix = Matrix()
    private val savedMatrix = Matrix()
    private val displayMatrix = Matrix()

    // Remember some things for zooming
    private val startPoint = PointF()
    private val midPoint = PointF()
    var oldDist = 1f

    init {
        setOnTouchListener(this)
    }

    /**
     * Only the first bound that matches in the else-if chain is corrected on each call; it is
     * moved 10 px back inside. Example: with a view width of 500, a translation x of 600 becomes
     * 490. With no drawable it returns early and displayMatrix is left unchanged.
     */
    private fun limitMatrix() {
        val values = FloatArray(9)
        matrix.getValues(values)

        // limit pan
        val vw = width
        val vh = height
        val drawable = drawable ?: return
        val w = drawable.intrinsicWidth
        val h = drawable.intrinsicHeight
        val scaledWidth = (w * values[Matrix.MSCALE_X]).toInt()
        val scaledHeight = (h * values[Matrix.MSCALE_Y]).toInt()
        if (values[Matrix.MTRANS_X] > vw - 1) {
            values[Matrix.MTRANS_X] = (vw - 10).toFloat()
        } else if (values[Matrix.MTRANS_Y] > vh - 1) {
            values[Matrix.MTRANS_Y] = (vh - 10).toFloat()
        } else if (values[Matrix.MTRANS_X] < -(scaledWidth - 1)) {
            values[Matrix.MTRANS_X] = -(scaledWidth - 10).toFloat()
        } else if (values[Matrix.MTRANS_Y] < -(scaledHeight - 1)) {
            values[Matrix.MTRANS_Y] = -(scaledHeight - 10).toFloat()
        }

        // apply values
        matrix.setValues(values)
        displayMatrix.set(matrix)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return try {
            val view = v as ImageView
            // imageMatrix only takes effect in MATRIX scale type, so the type is set on every
            // touch.
            view.scaleType = ScaleType.MATRIX
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    savedMatrix.set(matrix)
                    startPoint[event.x] = event.y
                    mode = DRAG
                }

                MotionEvent.ACTION_POINTER_DOWN -> {
                    oldDist = spacing(event)
                    // A start distance under 10 px is not used for zooming, but the finger
                    // positions and angle are still recorded.
                    if (oldDist > 10f) {
                        savedMatrix.set(matrix)
                        midPoint[(event.getX(0) + event.getX(1)) / 2] =
                            (event.getY(0) + event.getY(1)) / 2
                        mode = ZOOM
                    }
                    lastEvent = FloatArray(4)
                    lastEvent!![0] = event.getX(0)
                    lastEvent!![1] = event.getX(1)
                    lastEvent!![2] = event.getY(0)
                    lastEvent!![3] = event.getY(1)
                    startAngle = angle(event)
                }

                MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP -> {
                    mode = NONE
                }

                // A finger moved from (100,100) to (130,90) translates the saved matrix by
                // (30,-10), applied once to the saved copy.
                MotionEvent.ACTION_MOVE -> if (mode == DRAG) {
                    matrix.set(savedMatrix)
                    matrix.postTranslate(event.x - startPoint.x, event.y - startPoint.y)
                } else if (mode == ZOOM && event.pointerCount == 2) {
                    val newDist = spacing(event)
                    matrix.set(savedMatrix)
                    if (newDist > 10f) {
                        // The scale is measured against the distance when the second finger went
                        // down: 100 px then 150 px gives 1.5, about the first midpoint.
                        val scale = newDist / oldDist
                        matrix.postScale(scale, scale, midPoint.x, midPoint.y)
                    }
                    lastEvent?.let {
                        val alpha = angle(event) - startAngle
                        // Rotation is about the view's centre, not the midpoint of the fingers.
                        matrix.postRotate(
                            alpha,
                            view.measuredWidth / 2f,
                            view.measuredHeight / 2f
                        )
                    }
                }
            }
            limitMatrix()

            view.imageMatrix = displayMatrix

            true
        } catch (t: Throwable) {
            // touch handling errors are ignored
            true
        }
    }

    /** Determine the space between the first two fingers  */
    private fun spacing(event: MotionEvent): Float {
        val x = event.getX(0) - event.getX(1)
        val y = event.getY(0) - event.getY(1)
        return sqrt((x * x + y * y).toDouble()).toFloat()
    }

    /**
     * Angle of the vector from the second pointer to the first, in degrees from -180 to 180.
     */
    private fun angle(event: MotionEvent): Float {
        val deltaX = (event.getX(0) - event.getX(1)).toDouble()
        val deltaY = (event.getY(0) - event.getY(1)).toDouble()
        val radians = atan2(deltaY, deltaX)
        return Math.toDegrees(radians).toFloat()
    }

    companion object {
        private const val NONE = 0
        private const val DRAG = 1
        private const val ZOOM = 2
    }
}
