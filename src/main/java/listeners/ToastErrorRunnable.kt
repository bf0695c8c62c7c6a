/*
 * Shows a long error toast on the suit editor. Mode 0 shows the short message, and any other mode
 * shows the one that asks the user to try again.
 */
package listeners

import android.widget.Toast
import com.telvinia.wedding.dress.women.photo.editor.activities.SuitEditActivity

class ToastErrorRunnable(val activity: SuitEditActivity, val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                Toast.makeText(activity, "Something Went Wrong!", Toast.LENGTH_LONG).show()
            }
            else -> {
                Toast.makeText(activity, "Something went wrong. Try again!", Toast.LENGTH_LONG).show()
            }
        }
    }
}
