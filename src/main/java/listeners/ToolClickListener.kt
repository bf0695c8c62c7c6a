/*
 * Click listener for EditorActivity tool buttons. Kinds 0 to 2 open the bottom sheet for hairs,
 * eyelash or glasses, and any other kind dismisses the current bottomSheetDialog, doing nothing
 * when it is null.
 */
package listeners

import android.view.View
import com.telvinia.wedding.dress.women.photo.editor.activities.EditorActivity

class ToolClickListener(private val activity: EditorActivity,
                        private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(kind) {
            0 -> {
                activity.showBottomSheet("hairs")
            }
            1 -> {
                activity.showBottomSheet("eyelash")
            }
            2 -> {
                activity.showBottomSheet("glasses")
            }
            else -> {
                activity.bottomSheetDialog?.dismiss()
            }
        }
    }
}
