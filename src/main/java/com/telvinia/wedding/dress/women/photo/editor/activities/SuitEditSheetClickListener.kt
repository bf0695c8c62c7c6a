package com.telvinia.wedding.dress.women.photo.editor.activities

import android.view.View
import com.telvinia.wedding.dress.women.photo.editor.ads.showDiscardInterstitialAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Mode 0 finishes after the discard interstitial. Mode 1 opens the suits sheet with 2 and
 * arabicSuitsFolder. Other modes open the background sheet on the main thread.
 */
class SuitEditSheetClickListener(val activity: SuitEditActivity, val mode: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // The screen stays open until the ad helper calls back.
                showDiscardInterstitialAd(activity, activity) {
                    activity.finish()
                }
            }
            1 -> activity.suitsSheet(2, activity.arabicSuitsFolder)
            else -> {
                CoroutineScope(Dispatchers.Main).launch {
                    activity.bgSheet()
                }
            }
        }
    }
}
