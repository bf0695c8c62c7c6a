/*
 * Runnable that puts a bitmap into the activity's suits image view. Every kind does the same, and
 * it must run on the main thread because it sets a view.
 */
package listeners

import android.graphics.Bitmap
import com.telvinia.wedding.dress.women.photo.editor.activities.SuitEditCoupleActivity

class ImageSetTask(private val activity: SuitEditCoupleActivity,
                   private val bitmap : Bitmap,
                   private val kind : Int) : Runnable {

    override fun run() {
        when(kind){
            0 -> {
                activity.binding.suits.setImageBitmap(bitmap)
            }
            else -> {
                activity.binding.suits.setImageBitmap(bitmap)
            }
        }
    }
}
