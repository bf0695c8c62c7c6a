/*
 * Runnable that applies a picked bitmap to a SuitEditCoupleActivity screen, and which public
 * constructor built it decides what it does. Built as (bitmap, activity), it shrinks the image to
 * fit a 400-pixel box, wraps it in a FlipSticker on the photo editor view and stops the man and
 * woman button animations. Built as (activity, bitmap), it sets the image as the background. run
 * changes views, so it must be run on the main thread.
 */
package listeners

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.telvinia.wedding.dress.women.photo.editor.activities.SuitEditCoupleActivity
import sticker.FlipSticker

class BitmapScaleTask private constructor(
    private val kind: Int, private val activity: SuitEditCoupleActivity,
    private val bitmap : Bitmap?) : Runnable {

    /**
     * Argument order alone selects the mode: activity first means the background path.
     */
    constructor(activity: SuitEditCoupleActivity, bitmap: Bitmap?) : this(1, activity, bitmap)

    constructor(bitmap: Bitmap?, activity: SuitEditCoupleActivity) : this (0, activity, bitmap)

    override fun run() {
        when(kind){
            0 -> {
                // Starts as the original, so any failure below leaves the unscaled image in use.
                var resizedBitmap : Bitmap? = bitmap
                try {
                    // A null bitmap gives 0x0, so the division below throws ArithmeticException,
                    // which is caught, and resizedBitmap stays null.
                    val originalWidth = bitmap?.width  ?: 0
                    val originalHeight = bitmap?.height ?: 0
                    val MAX_SIZE_ALLOWED = 400
                    var outWidth : Int
                    var outHeight : Int
                    // The longer side becomes 400 and the other keeps the ratio with integer
                    // division: 800x600 gives 400x300, and 300x900 gives 133x400.
                    if (originalWidth >= originalHeight) {
                        outWidth = MAX_SIZE_ALLOWED
                        outHeight = originalHeight * MAX_SIZE_ALLOWED / originalWidth
                        if (outHeight > MAX_SIZE_ALLOWED) {
                            outWidth = MAX_SIZE_ALLOWED * MAX_SIZE_ALLOWED / outHeight
                            outHeight = MAX_SIZE_ALLOWED
                        }
                    } else {
                        outHeight = MAX_SIZE_ALLOWED
                        outWidth = originalWidth * MAX_SIZE_ALLOWED / originalHeight
                        if (outWidth > MAX_SIZE_ALLOWED) {
                            outHeight = MAX_SIZE_ALLOWED * MAX_SIZE_ALLOWED / outWidth
                            outWidth = MAX_SIZE_ALLOWED
                        }
                    }
                    // An extreme ratio can round a side to zero: 1000x1 gives 400x0.
                    // createScaledBitmap then throws, and the catch keeps the original.
                    resizedBitmap = bitmap?.let { Bitmap.createScaledBitmap(it,
                        outWidth, outHeight, false) }
                }catch (e: Throwable) {
                    // scaling failed: the original bitmap is used
                }
                activity.binding.apply {
                    val imageSticker = FlipSticker(BitmapDrawable(activity.resources, resizedBitmap))
                    photoEditorView.addSticker(imageSticker, 1)
                    manBtn.clearAnimation()
                    womanBtn.clearAnimation()
                }
            }
            else -> {
                activity.binding.background.setImageBitmap(bitmap)
            }
        }
    }
}
