/*
 * Handles a dialog button for the couple suit editor. Mode 0 closes the dialog and toasts that the
 * read storage permission is needed. Any other mode opens the permission settings through
 * openPermissionSettings and does not dismiss the dialog here.
 */
package listeners

import android.content.DialogInterface
import android.widget.Toast
import com.telvinia.wedding.dress.women.photo.editor.activities.SuitEditCoupleActivity
import utils.openPermissionSettings

class SuitEditPermissionDialogListener(
    val activity: SuitEditCoupleActivity,
    val mode: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> {
                dialog.dismiss()
                Toast.makeText(
                    activity,
                    "Read External Storage permissions are required for this purpose",
                    Toast.LENGTH_SHORT
                ).show()
            }
            else -> {
                activity.openPermissionSettings()
            }
        }
    }
}
