/*
 * Handles a dialog button, with the behaviour chosen by mode. Modes 0 and 1 cast the host to
 * DashboardActivity, close the dialog and show a short toast naming the read or the write storage
 * permission. Any other mode casts the host to SuitEditCoupleActivity and opens the permission
 * settings without dismissing the dialog. The host's runtime type must match the mode, or the cast
 * throws ClassCastException.
 */
package listeners

import android.content.DialogInterface
import android.widget.Toast
import base.BaseActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.DashboardActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.SuitEditCoupleActivity
import utils.openPermissionSettings

/**
 * PermissionDialogRunnable creates this listener with mode 1 as the Deny button of its
 * write-storage dialog.
 */
class PermissionDialogListener(val activity: BaseActivity<*>, val mode: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> {
                val dashboardActivity = activity as DashboardActivity
                dialog.dismiss()
                Toast.makeText(
                    dashboardActivity,
                    "Read External Storage permissions are required for this purpose",
                    Toast.LENGTH_SHORT
                ).show()
            }

            1 -> {
                val dashboardActivity = activity as DashboardActivity
                dialog.dismiss()
                Toast.makeText(
                    dashboardActivity,
                    "Write External Storage permissions are required for this purpose",
                    Toast.LENGTH_SHORT
                ).show()
            }

            else -> {
                val suitEditCoupleActivity = activity as SuitEditCoupleActivity
                suitEditCoupleActivity.openPermissionSettings()
            }
        }
    }
}
