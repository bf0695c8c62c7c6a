/*
 * Shows a generic error toast: short for type 0, long for any other type.
 */
package listeners

import android.widget.Toast
import com.telvinia.wedding.dress.women.photo.editor.activities.FilterAndAdjustmentActivity

class ErrorToastRunnable(
    val activity: FilterAndAdjustmentActivity,
    val type: Int,
) : Runnable {
    override fun run() {
       when(type){
          // Type 0 uses the comma-separated message text.
          0-> Toast.makeText(
                activity, "Something went wrong,Try again",
                Toast.LENGTH_SHORT
            ).show()
          else-> Toast.makeText(
                activity, "Something went wrong. Try again!",
                Toast.LENGTH_LONG
            ).show()
       }
    }
}
