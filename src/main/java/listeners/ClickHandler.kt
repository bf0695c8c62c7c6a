package listeners

import android.app.Dialog
import android.view.View
import com.telvinia.wedding.dress.women.photo.editor.activities.CropImageActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.CropImageActivityForSuit
import com.telvinia.wedding.dress.women.photo.editor.activities.NoInternetActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.SeeAllActivity

/**
 * The kind selects both the target's expected type and the action. A mismatched target throws
 * ClassCastException.
 */
class ClickHandler(private val target : Any,
                           private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Toggles the horizontal flip of the crop screen.
            0 -> {
                // Only a scale of exactly -1 counts as flipped. Any other value is treated as
                // unflipped and set to -1.
                if ((target as CropImageActivity).binding.flipBtn.scaleX == -1.0f) {
                    // The flip button keeps the state that the crop reads, and the crop view shows
                    // the user the same mirror.
                    target.binding.flipBtn.scaleX = 1.0f
                    target.binding.cropContainer.scaleX = 1.0f
                    //set img scale 1f
                } else {
                    target.binding.flipBtn.scaleX = -1.0f
                    target.binding.cropContainer.scaleX = -1.0f
                    //set img scale -1f to flip
                }
            }
            // Same flip toggle as kind 0, for the suit crop screen.
            1 -> {
                if ((target as CropImageActivityForSuit).binding.flipBtn.scaleX == -1.0f) {
                    target.binding.flipBtn.scaleX = 1.0f
                    target.binding.cropContainer.scaleX = 1.0f
                    //set img scale 1f
                } else {
                    target.binding.flipBtn.scaleX = -1.0f
                    target.binding.cropContainer.scaleX = -1.0f
                    //set img scale -1f to flip
                }
            }
            // Here the target is the dialog itself, not an activity.
            2 -> {
                (target as Dialog).dismiss()
            }

            // finishAffinity closes this activity and the ones below it in the task that share its
            // affinity.
            3 -> {
                (target as NoInternetActivity).finishAffinity()
            }
            else -> {
                (target as SeeAllActivity).finish()
            }
        }
    }
}
