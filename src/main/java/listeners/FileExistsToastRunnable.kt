/*
 * Shows a file-exists toast for type 0, or a long generic error toast for any other type.
 */
package listeners

import android.widget.Toast
import com.telvinia.wedding.dress.women.photo.editor.activities.FilterAndAdjustmentActivity

class FileExistsToastRunnable(
    val activity: FilterAndAdjustmentActivity,
    val type: Int,
) : Runnable {
    override fun run() {
        when(type){
            0-> Toast.makeText(
                activity, "File Already Exist",
                Toast.LENGTH_SHORT
            ).show()
            else-> Toast.makeText(
                activity, "Something went wrong. Try again!",
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
