package listeners

import android.widget.Toast
import com.telvinia.wedding.dress.women.photo.editor.activities.SuitEditCoupleActivity
import dialog.DialogBuilder

class PermissionPromptTask(private val activity: SuitEditCoupleActivity,
                            private val kind: Int) : Runnable {

    override fun run() {
        when(kind){
            1 -> {
                val bgRemoved = SuitEditCoupleActivity.isBgRemoved
                DialogBuilder(activity)
                    .setTitle("Permission Required")
                    .setMessage("Write External Storage permissions are required for this purpose")
                    .setCancelable(false)
                    .setNegativeButton("Deny", DialogActionListener(activity, 2))
                    .setPositiveButton("Grant", EditSuccessfullyPermissionListener(activity, 1))
                    .show()
            }
            else -> {
                Toast.makeText(activity, "Something went wrong. Try again!", Toast.LENGTH_LONG).show()
            }
        }
    }

}
