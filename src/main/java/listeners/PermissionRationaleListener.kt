/*
 * Handles the positive dialog button, with the behaviour chosen by mode. Modes 0 and 1 both send
 * the dashboard to the permission settings. Any other mode closes the dialog and shows the
 * write-storage toast on SuitEditCoupleActivity.
 */
package listeners

import android.content.DialogInterface
import android.widget.Toast
import base.BaseActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.DashboardActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.SuitEditCoupleActivity
import utils.openPermissionSettings

class PermissionRationaleListener(
    val activity: BaseActivity<*>,
    val mode: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> (activity as DashboardActivity).openPermissionSettings()
            1 -> (activity as DashboardActivity).openPermissionSettings()
            else -> {
                // A dashboard passed with a mode above 1 reaches this cast and throws
                // ClassCastException.
                val suitEditCoupleActivity = activity as SuitEditCoupleActivity
                dialog.dismiss()
                Toast.makeText(
                    suitEditCoupleActivity,
                    "Write External Storage permissions are required for this purpose",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
