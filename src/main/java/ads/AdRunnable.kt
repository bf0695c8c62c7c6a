package ads

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout

/**
 * Posted through runOnUiThread. The target must be an Activity for kind 0 and a LinearLayout
 * otherwise, or the cast throws ClassCastException.
 */
class AdRunnable(val target: KeyEvent.Callback, val kind: Int) : Runnable {
    override fun run() {
        // Kind 0 shows the loaded app-open ad; any other kind hides and clears a loading layout.
        when (kind) {
            0 -> {
                val activity = target as Activity
                AppOpenAdHolder.appOpenAd?.show(activity)
            }
            else -> {
                val layout = target as LinearLayout
                layout.visibility = View.GONE
                layout.removeAllViews()
            }
        }
    }
}
