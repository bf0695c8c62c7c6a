package listeners

import android.view.View
import com.telvinia.wedding.dress.women.photo.editor.activities.EditorActivity

class ToolClickListener(private val activity: EditorActivity,
                        private val kind: Int) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when(kind) {
            0 -> {
                val backLimit = EditorActivity.defaultValue
                activity.showBottomSheet("hairs")
            }
            1 -> {
                val backLimit = EditorActivity.defaultValue
                activity.showBottomSheet("eyelash")
            }
            2 -> {
                val backLimit = EditorActivity.defaultValue
                activity.showBottomSheet("glasses")
            }
            else -> {
                val backLimit = EditorActivity.defaultValue
                activity.bottomSheetDialog?.dismiss();
            }
        }
    }
}
