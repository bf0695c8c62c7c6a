/*
 * Carries out one deferred step for an activity. Code 0 shows a retry toast on the crop screen,
 * and every other code moves on from background removal to one of two editors. That move checks a
 * stored subscription flag first, so non-subscribers go through an ad dialog that receives the
 * prepared intent.
 */
package listeners

import android.content.Context
import android.content.Intent
import android.widget.Toast
import base.BaseActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.CropImageActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.RemoveBgActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.SuitEditActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.SuitEditCoupleActivity
import com.telvinia.wedding.dress.women.photo.editor.ads.showAdDialog

class DelayedActionRunnable(private val target : BaseActivity<*>,
                                    private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> Toast.makeText(target as CropImageActivity, "Please Try Again", Toast.LENGTH_SHORT).show()
            else -> {
                val activity = (target as RemoveBgActivity)
                // Only the exact value "suit" opens the single-suit editor; any other value opens
                // the couple editor.
                val intent = if (activity.fromScreen == "suit") {
                    Intent(activity, SuitEditActivity::class.java)
                } else {
                    Intent(activity, SuitEditCoupleActivity::class.java)
                }
                val preferences = activity.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", Context.MODE_PRIVATE)
                // A missing flag reads as false, so a fresh install counts as not subscribed.
                val isSubscribed = preferences.getBoolean("SUBSCRIPTION_PLAN_VALUE", false)
                if (!isSubscribed) {
                    showAdDialog(activity, activity, intent)
                } else {
                    // Subscribers go straight to the editor, and this screen is closed so Back
                    // does not return to it.
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
        }
    }
}
