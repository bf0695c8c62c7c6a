/*
 * Handles a pick in the background sheet: it closes the sheet, counts the pick on the activity and
 * loads the chosen background on the IO dispatcher, either at once or, once the count reaches
 * three, only after a counted interstitial finishes.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.FolderListener
import com.telvinia.wedding.dress.women.photo.editor.ads.showCountedInterstitialAd

class BgSheetAdapterListener(private val activity: SuitEditCoupleActivity) :
    FolderListener {
    override fun onClick(item: String, isPremium: Boolean) {

        activity.bgBottomSheetDialog.dismiss()
        activity.bgSelectCount++
        // every third selection shows an interstitial first
        if (activity.bgSelectCount >= 3) {
            showCountedInterstitialAd(activity, activity) {
                CoroutineScope(Dispatchers.IO).launch {
                    loadBackgroundImage(item, activity, activity)
                }
                // The reset happens only inside the ad block, so until that block runs every
                // further pick also takes the ad branch.
                activity.bgSelectCount = 0
            }
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                loadBackgroundImage(item, activity, activity)
            }
        }
    }

}
