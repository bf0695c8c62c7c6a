/*
 * Runs on the dashboard's UI thread and does one of two jobs, chosen by mode. Mode 0 shows a
 * write-storage permission dialog. Its Deny button toasts through PermissionDialogListener mode 1,
 * and its Grant button opens the settings through PermissionRationaleListener mode 1. Any other
 * mode hides the title text and the drawer's premium button.
 */
package listeners

import android.view.View
import com.google.android.material.card.MaterialCardView
import com.telvinia.wedding.dress.women.photo.editor.R
import com.telvinia.wedding.dress.women.photo.editor.activities.DashboardActivity
import androidx.appcompat.app.AlertDialog

class PermissionDialogRunnable(val activity: DashboardActivity, val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                // The dialog is not cancelable, so back presses and outside taps don't close it;
                // only one of its two buttons does.
                AlertDialog.Builder(activity)
                    .setTitle("Permission Required")
                    .setMessage("Write External Storage permissions are required for this purpose")
                    .setCancelable(false)
                    .setNegativeButton("Deny", PermissionDialogListener(activity, 1))
                    .setPositiveButton("Grant", PermissionRationaleListener(activity, 1))
                    .show()
            }
            else -> {
                runCatching {
                    // Nothing is changed on an activity that is already finishing.
                    if (!activity.isFinishing) {
                        activity.binding.titleText.visibility = View.INVISIBLE
                        // The premium button is looked up in the drawer. If it isn't found, the
                        // exception is swallowed by runCatching.
                        activity.binding.navigationView
                            .requireViewById<MaterialCardView>(R.id.premiumBtn).visibility = View.GONE
                    }
                }
            }
        }
    }
}
