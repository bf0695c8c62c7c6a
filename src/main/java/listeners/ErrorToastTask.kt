/*
 * Runnable that shows a long toast on SuitEditCoupleActivity. Kind 0 shows one wording and any
 * other kind another. Toasts need a thread with a Looper, normally the main one.
 */
package listeners

import android.widget.Toast
import com.telvinia.wedding.dress.women.photo.editor.activities.SuitEditCoupleActivity

class ErrorToastTask(private val activity: SuitEditCoupleActivity,
                     private val kind : Int) : Runnable {

    override fun run() {
        when{
            kind == 0 -> {
                Toast.makeText(activity, "Something Went Wrong!", Toast.LENGTH_LONG).show()
            }
            else -> {
                Toast.makeText(activity, "Something went wrong. Try again!", Toast.LENGTH_LONG).show()
            }
        }
    }

}
