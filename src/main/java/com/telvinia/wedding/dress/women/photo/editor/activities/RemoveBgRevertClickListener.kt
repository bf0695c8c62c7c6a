/*
 * Handles the flip, undo and sheet-dismiss buttons of the background-removal screen, one action
 * per mode. When AppConfig.adsEnabled is true, modes 0 and 1 wait for the showInterstitialAd
 * callback. Both branches run the same steps.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.view.View
import com.telvinia.wedding.dress.women.photo.editor.R
import com.telvinia.wedding.dress.women.photo.editor.ads.showInterstitialAd
import config.AppConfig
import utils.NetworkUtils.hide

/**
 * Mode 0 leaves erasing: it restyles the header texts, hides undo, redo and the seek bar row, then
 * mirrors the cut-out. Mode 1 undoes one step. Other modes dismiss the bottom sheet.
 */
class RemoveBgRevertClickListener(val activity: RemoveBgActivity, val mode: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                if (AppConfig.adsEnabled) {
                    showInterstitialAd(activity, activity) {
                            activity.binding.eraserBtn.setBackgroundColor(
                                activity.getColor(R.color.white)
                            )
                            activity.binding.zoomBtn
                                .setBackgroundColor(activity.getColor(R.color.white))
                            // The flip button gets the bg_ad highlight while eraser and zoom turn
                            // white, matching the scheme the edit listener uses for zoom.
                            activity.binding.flipbtn.setBackgroundResource(
                                R.drawable.bg_ad
                            )
                            activity.binding.undoBtn.hide()
                            activity.binding.redoBtn.hide()
                            // Unlike mode 0 of RemoveBgEditClickListener, this path does not touch
                            // editorView's erasing flag or MODE, or the touch listener on layMain.
                            activity.binding.eraserAdjustment.visibility = View.GONE
                            // flipImage runs last, after the toolbar already shows flip as active.
                            activity.flipImage()
                    }
                } else {
                    activity.binding.eraserBtn.setBackgroundColor(
                        activity.getColor(R.color.white)
                    )
                    activity.binding.zoomBtn
                        .setBackgroundColor(activity.getColor(R.color.white))
                    activity.binding.flipbtn.setBackgroundResource(R.drawable.bg_ad)
                    activity.binding.undoBtn.hide()
                    activity.binding.redoBtn.hide()
                    activity.binding.eraserAdjustment.visibility = View.GONE
                    activity.flipImage()
                }
            }
            1 -> {
                if (AppConfig.adsEnabled) showInterstitialAd(activity, activity) {
                    // runCatching swallows any exception from undo, and a null editorView makes
                    // the call do nothing.
                    runCatching { activity.editorView?.undo() }
                } else {
                    runCatching { activity.editorView?.undo() }
                }
            }
            else -> activity.bottomSheetDialog?.dismiss()
        }
    }
}
