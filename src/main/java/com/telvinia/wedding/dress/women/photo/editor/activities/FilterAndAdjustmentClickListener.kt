package com.telvinia.wedding.dress.women.photo.editor.activities

import android.os.Bundle
import android.view.View
import com.telvinia.wedding.dress.women.photo.editor.ads.showDiscardInterstitialAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import analytics.AnalyticsProvider

// One listener for several filter screen buttons; action tells which button was clicked.
class FilterAndAdjustmentClickListener(
    val activity: FilterAndAdjustmentActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Closed first, before logging and the ad; skipped when there is no dialog.
                activity.discardDialog?.dismiss()
                runCatching {
                    val analytics = AnalyticsProvider.get()
                    val bundle = Bundle()
                    bundle.putString("screen_name", "")
                    analytics.logEvent("DiscardBtn", bundle)
                }
                // The discard itself is done by DiscardDialogResultListener, which is passed to the ad
                // call.
                showDiscardInterstitialAd(activity, activity, DiscardDialogResultListener(activity))
            }

            1 -> {
                activity.selectTab("Adjustment")
            }

            else -> {
                // A logging failure is swallowed, so the save still starts.
                runCatching {
                    val analytics = AnalyticsProvider.get()
                    val bundle = Bundle()
                    bundle.putString("screen_name", "")
                    analytics.logEvent("SaveB", bundle)
                }
                // This scope is bound to no lifecycle, so the save is not cancelled when the
                // activity is destroyed.
                CoroutineScope(Dispatchers.IO).launch {
                    saveFilterResult(activity)
                }
            }
        }
    }
}

/** Save: the renderer hands its result to InAppResultCallback once its surface exists. */
internal fun saveFilterResult(activity: FilterAndAdjustmentActivity) {
    activity.binding.photoEditorView.glSurfaceView?.let { imageGLSurfaceView ->
        if (imageGLSurfaceView.imageHandler != null) {
            imageGLSurfaceView.getResultBitmap(InAppResultCallback(activity, activity))
        }
    }
}
