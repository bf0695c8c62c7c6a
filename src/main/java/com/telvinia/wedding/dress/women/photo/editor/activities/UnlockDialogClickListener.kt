/*
 * Closes the loading dialog and the given dialog, then shows a rewarded interstitial whose
 * DashboardUnlockCallback carries the item and optional intent.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.telvinia.wedding.dress.women.photo.editor.ads.showRewardedInterstitial

class UnlockDialogClickListener(
    private val activity: DashboardActivity,
    private val dialog: Dialog,
    private val item: String,
    private val intent: Intent?
) : View.OnClickListener {
    override fun onClick(v: View) {
        run {
            // Dismiss errors are swallowed, so the ad is still requested.
            runCatching {
                activity.loadingDialog?.dismiss()
                dialog.dismiss()
            }
            showRewardedInterstitial(activity, activity, DashboardUnlockCallback(activity, item, intent))
        }
    }
}
