/*
 * Shows a long try-again toast on the suit editor. Both branches show the same message, so mode
 * does not change what the user sees.
 */
package listeners

import android.widget.Toast
import com.telvinia.wedding.dress.women.photo.editor.activities.SuitEditActivity

class SuitEditErrorRunnable(
    val activity: SuitEditActivity,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                Toast.makeText(activity, "Something went wrong. Try again!", Toast.LENGTH_LONG).show()
            }
            else -> {
                Toast.makeText(activity, "Something went wrong. Try again!", Toast.LENGTH_LONG).show()
            }
        }
    }
}
