/*
 * Maps a click to an editor action chosen by index: 0 opens the eyebrow sheet, 1 the earring
 * sheet, anything else the discard dialog.
 */
package listeners

import android.view.View
import com.telvinia.wedding.dress.women.photo.editor.activities.EditorActivity

class EyebrowEarringClickListener(
    val activity: EditorActivity,
    val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> activity.showBottomSheet("eyebrow")
            1 -> activity.showBottomSheet("earring")
            else -> activity.showDiscardDialog()
        }
    }
}
