package com.telvinia.wedding.dress.women.photo.editor.activities

import android.view.View
import com.telvinia.wedding.dress.women.photo.editor.R
import com.telvinia.wedding.dress.women.photo.editor.ads.showInterstitialAd
import config.AppConfig
import utils.NetworkUtils.show
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One listener serves several buttons, and mode picks the action. Mode 0 enters erase mode, but
 * only when ads are off. Mode 1 relaunches the toolbar on the main thread. Any other mode calls
 * n().
 */
class RemoveBgDisplayClickListener(val activity: RemoveBgActivity, val mode: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                if (AppConfig.adsEnabled) {
                    showInterstitialAd(activity, activity) {
                    }
                } else {
                    activity.binding.titleText.setBackgroundResource(R.drawable.bg_ad)
                    activity.binding.durationText
                        .setBackgroundColor(activity.getColor(R.color.white))
                    activity.binding.subtitleText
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
                        activity.binding.linearLayout.visibility = View.VISIBLE
                        // Seek bar is centred on the editor's offset
                        activity.binding.volumeSeekBar.progress =
                            activity.editorView?.let { it.getOffset() + 150 } ?: 0
                    }
                }
            }
            1 -> {
                // Dispatchers.Main keeps setFlt and showToolbar on the UI thread. This scope is
                // not tied to the activity's lifecycle.
                CoroutineScope(Dispatchers.Main).launch {
                    activity.setFlt(activity)
                    activity.showToolbar(true)
                }
            }
            else -> activity.n()
        }
    }
}
