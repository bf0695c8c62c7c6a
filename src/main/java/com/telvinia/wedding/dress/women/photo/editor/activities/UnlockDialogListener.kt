package com.telvinia.wedding.dress.women.photo.editor.activities

import android.app.Dialog
import android.view.View
import com.telvinia.wedding.dress.women.photo.editor.ads.showRewardedInterstitial

/**
 * Unlocking is done by the activity's unlockDialog, run as the rewarded interstitial's callback.
 */
class UnlockDialogListener(val activity: EditSuccessfullyActivity, val item: String, val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        showRewardedInterstitial(activity, activity) { activity.unlockDialog(activity, item, dialog) }
    }
}
