/*
 * Handles the erase-screen buttons that restore the touch mode, redo, or exit, one action per mode
 * fixed at construction. When AppConfig.adsEnabled is true, modes 0 and 1 run their action inside
 * the lambda given to showInterstitialAd. The ad and no-ad branches hold the same steps, so the ad
 * changes only when the action runs, not what it does. The exit path always goes through
 * showDiscardInterstitialAd, whatever the ad setting.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.view.View
import com.telvinia.wedding.dress.women.photo.editor.R
import com.telvinia.wedding.dress.women.photo.editor.ads.showDiscardInterstitialAd
import com.telvinia.wedding.dress.women.photo.editor.ads.showInterstitialAd
import config.AppConfig
import utils.NetworkUtils.hide
import touch.ImageTouchListener

/**
 * Mode 0 returns from erasing to MODE 0 with erasing off. Mode 1 redoes one step. Other modes leave
 * for the dashboard from the discard interstitial callback.
 */
class RemoveBgEditClickListener(val activity: RemoveBgActivity, val mode: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                if (AppConfig.adsEnabled) {
                    // The lambda runs only when showInterstitialAd calls it, so the buttons and
                    // editor keep their erase state until then.
                    showInterstitialAd(activity, activity) {
                            activity.binding.eraserBtn.setBackgroundColor(
                                activity.getColor(R.color.white)
                            )
                            // The zoom button takes the bg_ad background while eraser and flip
                            // turn white, which marks zoom as the active tool.
                            activity.binding.zoomBtn.setBackgroundResource(R.drawable.bg_ad)
                            activity.binding.flipbtn
                                .setBackgroundColor(activity.getColor(R.color.white))
                            // Undo and redo are hidden because they only belong to erasing;
                            // RemoveBgRevertClickListener and this class's mode 1 drive them.
                            activity.binding.undoBtn.hide()
                            activity.binding.redoBtn.hide()
                            // With a null editorView only the buttons change, and the seek bar row
                            // stays visible.
                            if (activity.editorView != null) {
                                activity.binding.eraserAdjustment.visibility = View.GONE
                                activity.editorView?.setErasing(false)
                                // Each click installs a new ImageTouchListener on layMain,
                                // replacing whatever listener it had.
                                activity.binding.layMain.setOnTouchListener(ImageTouchListener())
                                activity.editorView?.setMODE(0)
                                // invalidate asks the editor to redraw so the mode change shows
                                // without waiting for another event.
                                activity.editorView?.invalidate()
                            }
                    }
                } else {
                    activity.binding.eraserBtn.setBackgroundColor(
                        activity.getColor(R.color.white)
                    )
                    activity.binding.zoomBtn.setBackgroundResource(R.drawable.bg_ad)
                    activity.binding.flipbtn
                        .setBackgroundColor(activity.getColor(R.color.white))
                    activity.binding.undoBtn.hide()
                    activity.binding.redoBtn.hide()
                    if (activity.editorView != null) {
                        activity.binding.eraserAdjustment.visibility = View.GONE
                        activity.editorView?.setErasing(false)
                        activity.binding.layMain.setOnTouchListener(ImageTouchListener())
                        activity.editorView?.setMODE(0)
                        activity.editorView?.invalidate()
                    }
                }
            }
            // Keep this branch in step with the undo branch of RemoveBgRevertClickListener, which
            // has the same ad gating.
            1 -> {
                if (AppConfig.adsEnabled) showInterstitialAd(activity, activity) {
                    // runCatching swallows any exception redo throws, and a null editorView makes
                    // the call a no-op.
                    runCatching { activity.editorView?.redo() }
                } else {
                    runCatching { activity.editorView?.redo() }
                }
            }
            else -> showDiscardInterstitialAd(activity, activity, RemoveBgNavigateToDashboard(activity))
        }
    }
}
