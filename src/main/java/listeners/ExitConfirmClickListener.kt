/*
 * Handles a click on the exit confirmation sheet: it closes the sheet, then finishes the dashboard
 * together with the activities below it that share its task affinity.
 */
package listeners

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telvinia.wedding.dress.women.photo.editor.activities.DashboardActivity

class ExitConfirmClickListener(val bottomSheetDialog: BottomSheetDialog, val activity: DashboardActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        bottomSheetDialog.dismiss()
        activity.finishAffinity()
    }
}
