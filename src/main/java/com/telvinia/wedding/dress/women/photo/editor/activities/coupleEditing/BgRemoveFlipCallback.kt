/*
 * Puts BgRemoveFragment into flip mode after an ad step, ignoring the ad result.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities.coupleEditing

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.telvinia.wedding.dress.women.photo.editor.R
import utils.NetworkUtils

/** After the ad: flip mode, as BgRemoveButtonClickListener action 0 does without one. */
class BgRemoveFlipCallback(
    private val fragment: BgRemoveFragment,
    private val activity: FragmentActivity
) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        fragment.binding.eraserBtn.setBackgroundColor(activity.getColor(R.color.white))
        fragment.binding.zoomBtn.setBackgroundColor(activity.getColor(R.color.white))
        fragment.binding.flipbtn.setBackgroundResource(R.drawable.bg_ad)
        // Undo and redo are disabled rather than hidden, unlike in RemoveBgFlipModeEnabler.
        NetworkUtils.disableView(fragment.binding.undoBtn)
        NetworkUtils.disableView(fragment.binding.redoBtn)
        fragment.binding.eraserAdjustment.visibility = View.GONE
        // The flip runs last, after the panel is hidden, and mirrors the bitmap again on each
        // call.
        fragment.flipBitmap()
    }
}
