package com.telvinia.wedding.dress.women.photo.editor.activities

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.telvinia.wedding.dress.women.photo.editor.ads.showRewardedInterstitial

/**
 * Like UnlockDialogListener, but the intent is carried into the activity's unlockDialogCouple,
 * which runs as the rewarded interstitial's callback.
 */
class UnlockCoupleDialogListener(
    val activity: EditSuccessfullyActivity,
    val item: String,
    val dialog: Dialog,
    val intent: Intent
) : View.OnClickListener {
    override fun onClick(v: View?) {
        showRewardedInterstitial(activity, activity) {
            activity.unlockDialogCouple(activity, item, dialog, intent)
        }
    }
}
