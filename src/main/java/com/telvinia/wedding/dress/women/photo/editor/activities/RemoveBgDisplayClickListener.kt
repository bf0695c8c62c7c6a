package com.telvinia.wedding.dress.women.photo.editor.activities

import android.view.View
import com.telvinia.wedding.dress.women.photo.editor.R
import com.telvinia.wedding.dress.women.photo.editor.ads.showInterstitialAd
import config.AppConfig
import utils.NetworkUtils.show

/**
 * One listener serves several buttons, and mode picks the action. Mode 0 enters erase mode (after
 * the interstitial when ads are on). Mode 1 hands the cut-out on. Any other mode opens the discard
 * sheet.
 */
class RemoveBgDisplayClickListener(val activity: RemoveBgActivity, val mode: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                if (AppConfig.adsEnabled) {
                    showInterstitialAd(activity, activity, RemoveBgEditModeEnabler(activity))
                } else {
                    activity.binding.eraserBtn.setBackgroundResource(R.drawable.bg_ad)
                    activity.binding.zoomBtn
                        .setBackgroundColor(activity.getColor(R.color.white))
                    activity.binding.flipbtn
                        .setBackgroundColor(activity.getColor(R.color.white))
                    activity.binding.undoBtn.show()
                    activity.binding.redoBtn.show()
                    // runCatching stops a throwing editor call from crashing the click, but the
                    // steps after it are skipped. An offset of 0 puts the seek bar at 150. A null
                    // editorView puts it at 0.
                    runCatching {
                        activity.editorView?.setErasing(true)
                        activity.editorView?.setMODE(1)
                        activity.editorView?.invalidate()
                        activity.binding.eraserAdjustment.visibility = View.VISIBLE
                        // Seek bar is centred on the editor's offset
                        activity.binding.offSetSlider.progress =
                            activity.editorView?.let { it.getOffset() + 150 } ?: 0
                    }
                }
            }
            1 -> {
                // Hands the cut-out on to the next screen.
                RemoveBgProcessBitmapTask(activity).run()
            }
            else -> activity.showDiscardDialog()
        }
    }
}
