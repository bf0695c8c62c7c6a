/*
 * Puts BgRemoveFragment into move-and-zoom mode after an ad step, ignoring the ad result.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities.coupleEditing

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.telvinia.wedding.dress.women.photo.editor.R
import touch.ImageTouchListener
import utils.NetworkUtils

/** After the ad: move-and-zoom mode, as BgRemoveMenuClickListener action 0 does without one. */
class BgRemoveZoomCallback(
    private val fragment: BgRemoveFragment,
    private val activity: FragmentActivity
) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        fragment.binding.eraserBtn.setBackgroundColor(activity.getColor(R.color.white))
        fragment.binding.zoomBtn.setBackgroundResource(R.drawable.bg_ad)
        fragment.binding.flipbtn.setBackgroundColor(activity.getColor(R.color.white))
        NetworkUtils.disableView(fragment.binding.undoBtn)
        NetworkUtils.disableView(fragment.binding.redoBtn)
        // With a null editView only the buttons change: the panel stays as it was and no touch
        // listener is set.
        fragment.editView?.let {
            fragment.binding.eraserAdjustment.visibility = View.GONE
            it.setErasing(false)
            // A new ImageTouchListener replaces any earlier touch listener on layMain each time
            // this runs.
            fragment.binding.layMain.setOnTouchListener(ImageTouchListener())
            it.setMODE(0)
            it.invalidate()
        }
    }
}
