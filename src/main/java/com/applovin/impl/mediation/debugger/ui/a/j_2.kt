/*
 * View click dispatcher keyed by a that casts b per mode. Mode 1 empties a search box and
 * refreshes its controller. Mode 3 toggles a horizontal mirror on the crop screen. Other modes
 * forward the click.
 */
package com.applovin.impl.mediation.debugger.ui.a

import android.view.View
import com.inmobi.media.c8_2
import com.telvinia.wedding.dress.women.photo.editor.activities.coupleEditing.CropCoupleFragment
import com.vungle.ads.NativeAd
import textfield.SearchController

class j_2(@JvmField val b: Any, @JvmField val a: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (a) {
            0 -> e_2.b(b as e_2, v)

            1 -> {
                val controller = b as SearchController
                // When searchInput is null nothing runs, and refresh is skipped too.
                controller.searchInput?.let {
                    it.text?.clear()
                    controller.refresh()
                }
            }
            2 -> c8_2.a(b as c8_2, v)
            3 -> {
                val fragment = b as CropCoupleFragment
                // Mirror both views horizontally, or restore them if already mirrored
                if (fragment.binding.flipBtn.scaleX == -1f) {
                    fragment.binding.flipBtn.scaleX = 1f
                    fragment.binding.cropView.scaleX = 1f
                } else {
                    fragment.binding.flipBtn.scaleX = -1f
                    fragment.binding.cropView.scaleX = -1f
                }
            }
            else -> NativeAd.d(b as NativeAd, v)
        }
    }
}
