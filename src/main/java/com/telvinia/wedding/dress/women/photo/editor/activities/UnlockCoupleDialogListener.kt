package com.telvinia.wedding.dress.women.photo.editor.activities

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.telvinia.wedding.dress.women.photo.editor.ads.showRewardedInterstitial

/**
 * Like UnlockDialogListener, but the intent is carried into unlockDialogCoupleAction, which the
 * rewarded interstitial is given.
 */
class UnlockCoupleDialogListener(
    val activity: EditSuccessfullyActivity,
    val item: String,
    val dialog: Dialog,
    val intent: Intent
) : View.OnClickListener {
    override fun onClick(v: View?) {
        showRewardedInterstitial(
            activity,
            activity,
            unlockDialogCoupleAction(activity, item, dialog, intent)
        )
    }
}
