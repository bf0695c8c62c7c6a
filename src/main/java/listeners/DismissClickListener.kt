/*
 * Click listener that closes the given dialog. Every kind dismisses it, and only kinds other than
 * 0 and 1 swallow an exception thrown while dismissing.
 */
package listeners

import android.app.Dialog
import android.view.View

class DismissClickListener(private val dialog: Dialog,
                            private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(kind){
            0 -> {
                dialog.dismiss()
            }
            1 -> {
                dialog.dismiss()
            }
            else -> {
                try {
                    dialog.dismiss()
                } catch (e: Throwable) {
                    // a failed dismiss is ignored
                }
            }
        }
    }
}
