/*
 * Returns to the dashboard after a discard, whether or not the ad showed.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities.coupleEditing

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.DashboardActivity

/** After the discard ad: the dashboard, closing this task's screens, as the eraser's back does. */
class BgRemoveDiscardCallback(private val activity: FragmentActivity) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        // The dashboard is started before finishAffinity closes the current stack, so a screen
        // remains afterwards.
        activity.startActivity(Intent(activity, DashboardActivity::class.java))
        activity.finishAffinity()
    }
}
