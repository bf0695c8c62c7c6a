/*
 * Shows a non-cancelable loading dialog with a black window and no title. onCreate inflates a
 * layout and checks for three required child views in a fixed order. It sets the content only when
 * all three are present, and otherwise throws with the resource name of the first missing view.
 */
package ads

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.telvinia.wedding.dress.women.photo.editor.R

class LoadingDialog(context: Activity): Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))

        val view = layoutInflater.inflate(R.layout.app_open_dialog_box, null, false)
        // The layout must contain these views; the first one missing is reported.
        var missingId = R.id.animation
        // missingId is moved on just before each lookup, so a failed lookup leaves it holding that
        // view's id. For example, if animation and rootLt are found but textView3 is absent, the
        // error names textView3.
        if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.animation) != null) {
            missingId = R.id.rootLt
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.rootLt) != null) {
                missingId = R.id.textView3
                if (ViewBindings.findChildViewById<TextView>(view, R.id.textView3) != null) {
                    // The cast assumes the root of the inflated layout is a ConstraintLayout.
                    setContentView(view as ConstraintLayout)
                    setCancelable(false)

                    try {
                        // Both values are 90% of the screen width, so 1080 px gives 972. They are
                        // only checked for null before the window is sized to fill the screen.
                        val width = getContext().resources?.displayMetrics?.widthPixels?.times(0.90)?.toInt()
                        val height = getContext().resources?.displayMetrics?.widthPixels?.times(0.90)?.toInt()

                        if (width != null && height != null) {
                            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        }
                    } catch (_: Exception) {

                    }
                    // Returning here skips the throw below, which runs only when a view check
                    // failed.
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
