/*
 * A flip-mode switch for RemoveBgActivity, typed as (Boolean) -> Unit so it can be passed wherever
 * an ad callback is taken.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.view.View

import com.telvinia.wedding.dress.women.photo.editor.R
import utils.NetworkUtils

/**
 * The argument is ignored. Highlights flipbtn, hides the adjustment panel and undo/redo, then
 * mirrors the image once per call.
 */
class RemoveBgFlipModeEnabler(private val activity: RemoveBgActivity) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        // Eraser and zoom are reset to white, so only the flip button keeps the bg_ad highlight.
        activity.binding.eraserBtn.setBackgroundColor(activity.getColor(R.color.white))
        activity.binding.zoomBtn.setBackgroundColor(activity.getColor(R.color.white))
        activity.binding.flipbtn.setBackgroundResource(R.drawable.bg_ad)
        activity.binding.eraserAdjustment.setVisibility(View.GONE)
        // Undo and redo are hidden here, while the fragment's flip callback only disables them.
        NetworkUtils.hideView(activity.binding.undoBtn)
        NetworkUtils.hideView(activity.binding.redoBtn)
        activity.flipImage()
    }
}
