/*
 * Runs as a plain Runnable. A detached fragment has no context, and then nothing is shown.
 */
package crop

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Tells the user that the couple crop failed; the crop screen stays open to try again. */
class CropErrorRunnable(private val fragment: Fragment) : Runnable {
    override fun run() {
        fragment.context?.let { Toast.makeText(it, "Please Try Again", Toast.LENGTH_SHORT).show() }
    }
}
