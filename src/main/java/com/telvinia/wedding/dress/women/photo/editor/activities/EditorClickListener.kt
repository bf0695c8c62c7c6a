package com.telvinia.wedding.dress.women.photo.editor.activities

import android.os.Bundle
import android.view.View
import com.telvinia.wedding.dress.women.photo.editor.ads.showDiscardInterstitialAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import analytics.AnalyticsProvider

// One listener for several editor buttons; action tells which button was clicked.
class EditorClickListener(val activity: EditorActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // The handled sticker is cleared and the view is redrawn before saveCanvasAndOpenFilters
                // starts on Main, where the view is drawn.
                activity.binding.photoEditorView.setHandlingSticker(null)
                // Lock the editor view so stickers can no longer be moved while saving
                activity.binding.photoEditorView.locked = true
                activity.binding.photoEditorView.invalidate()

                // This scope is bound to no lifecycle and is not cancelled if the editor is
                // destroyed.
                CoroutineScope(Dispatchers.Main).launch {
                    saveCanvasAndOpenFilters(activity)
                }

            }

            1 -> {
                activity.showBottomSheet("shadow")
            }

            2 -> {
                activity.showBottomSheet("neckless")
            }

            3 -> {
                activity.showBottomSheet("crowns")
            }

            else -> {
                // A logging failure is swallowed, so the sheet still closes and the ad is shown.
                runCatching {
                    val analytics = AnalyticsProvider.get()
                    val bundle = Bundle()
                    bundle.putString("screen_name", "")
                    analytics.logEvent("DiscardBtn", bundle)
                }
                // Closed before the discard ad; skipped when there is no sheet.
                activity.bottomSheetDialog?.dismiss()
                showDiscardInterstitialAd(activity, activity, DiscardDialogResultListener(activity))
            }
        }
    }
}
