/*
 * Runnable that, for kind 1, shows a dialog asking for write storage permission. Its buttons pass
 * the choice to SuitEditPermissionDialogListener, with 0 for Deny and 1 for Grant. Any other kind
 * shows an error toast.
 */
package listeners

import android.widget.Toast
import com.telvinia.wedding.dress.women.photo.editor.activities.SuitEditCoupleActivity
import androidx.appcompat.app.AlertDialog

class PermissionPromptTask(private val activity: SuitEditCoupleActivity,
                            private val kind: Int) : Runnable {

    override fun run() {
        when(kind){
            1 -> {
                // Not cancelable, so back or an outside tap cannot close it, and the user must
                // pick a button.
                AlertDialog.Builder(activity)
                    .setTitle("Permission Required")
                    .setMessage("Write External Storage permissions are required for this purpose")
                    .setCancelable(false)
                    .setNegativeButton("Deny", SuitEditPermissionDialogListener(activity, 0))
                    .setPositiveButton("Grant", SuitEditPermissionDialogListener(activity, 1))
                    .show()
            }
            else -> {
                Toast.makeText(activity, "Something went wrong. Try again!", Toast.LENGTH_LONG).show()
            }
        }
    }

}
