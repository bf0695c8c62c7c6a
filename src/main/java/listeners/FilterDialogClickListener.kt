/*
 * Routes clicks by index on the filter screen: 0 dismisses the discard dialog, 1 resets the filter
 * count and selects the Filter tab, others show the discard dialog.
 */
package listeners

import android.view.View
import com.telvinia.wedding.dress.women.photo.editor.activities.FilterAndAdjustmentActivity

class FilterDialogClickListener(
    val filterActivity: FilterAndAdjustmentActivity,
    val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
         when(index){
             0-> filterActivity.discardDialog?.dismiss()
             1 -> {
                 filterActivity.filterSelectCount=0
                 filterActivity.selectTab("Filter")
             }
             else -> filterActivity.discardDialog()
         }
    }
}
