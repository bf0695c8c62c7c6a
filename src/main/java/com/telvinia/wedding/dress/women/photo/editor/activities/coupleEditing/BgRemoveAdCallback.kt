/*
 * Puts BgRemoveFragment into eraser mode once an ad step ends, whether or not the ad showed.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities.coupleEditing

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.telvinia.wedding.dress.women.photo.editor.R
import utils.NetworkUtils.show

/** After the ad: eraser mode, as BgRemoveClickListener action 0 does with ads off. */
class BgRemoveAdCallback(
    private val fragment: BgRemoveFragment,
    private val activity: FragmentActivity
) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        fragment.binding.apply {
            eraserBtn.setBackgroundResource(R.drawable.bg_ad)
            zoomBtn.setBackgroundColor(activity.getColor(R.color.white))
            flipbtn.setBackgroundColor(activity.getColor(R.color.white))
            undoBtn.show()
            redoBtn.show()
            // Everything inside stops at the first exception. For example, if setErasing throws,
            // the panel stays hidden and the slider keeps its old value.
            runCatching {
                fragment.editView?.setErasing(true)
                fragment.editView?.setMODE(1)
                fragment.editView?.invalidate()
                eraserAdjustment.visibility = View.VISIBLE
                // The slider shows the offset shifted by 150: an offset of -150 gives 0, and 0
                // gives 150. A null editView gives 0.
                offSetSlider.progress = fragment.editView?.let { it.offset + 150 } ?: 0
            }
        }
    }
}
