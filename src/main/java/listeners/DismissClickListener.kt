package listeners

import android.app.Dialog
import android.view.View
import com.telvinia.wedding.dress.women.photo.editor.activities.EditSuccessfullyActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.SuitEditActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.SuitEditCoupleActivity

class DismissClickListener(private val dialog: Dialog,
                            private val kind: Int) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when(kind){
            0 -> {
                val requestCodeForSharing = EditSuccessfullyActivity.shareRequestCode
                dialog.dismiss()
            }
            1 -> {
                dialog.dismiss()
            }
            else -> {
                val bgRemoved = SuitEditCoupleActivity.isBgRemoved
                try {
                    dialog.dismiss()
                } catch (e: Throwable) {
                    // a failed dismiss is ignored
                }
            }
        }
    }
}
