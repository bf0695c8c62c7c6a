/*
 * Handles two buttons on the purchase screen: code 0 closes the screen, and any other code opens
 * the terms page in a browser.
 */
package listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import com.telvinia.wedding.dress.women.photo.editor.activities.InAppActivity

class InAppClickListener(private val activity: InAppActivity, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (code) {
            0 -> {
                InAppActivity.initialCode
                activity.finish()
            }

            else -> {
                val requestStatus = InAppActivity.initialCode
                // Any failure while building or starting the browser intent is swallowed, and
                // nothing opens if no installed app can handle the link.
                runCatching {
                    val browserIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://vendor.example/terms-and-conditions")
                    )
                    if (browserIntent.resolveActivity(activity.packageManager) != null) {
                        activity.startActivity(browserIntent)
                    }
                }
            }

        }
    }
}
