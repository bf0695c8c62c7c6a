/*
 * Handles clicks in the suit editor, chosen by mode. Mode 0 closes the discard sheet if there is
 * one, mode 1 opens the suit sheet with type 1 and asianSuitsFolder, and any other mode calls
 * discardDialog.
 */
package listeners

import android.view.View
import com.telvinia.wedding.dress.women.photo.editor.activities.SuitEditActivity

class SuitEditActionClickListener(
    val activity: SuitEditActivity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                activity.discardBottomSheet?.dismiss()
            }
            1 -> {
                activity.suitsSheet(1, activity.asianSuitsFolder)
            }
            else -> {
                activity.discardDialog()
            }
        }
    }
}
