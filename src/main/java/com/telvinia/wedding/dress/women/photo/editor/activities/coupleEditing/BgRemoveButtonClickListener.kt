/*
 * Handles taps on two background-removal toolbar buttons, chosen by the action number given at
 * construction: 0 flips the image and any other value resets the cutout. Both do nothing if the
 * fragment is no longer attached to an activity. When AppConfig.proVersion is true, the work is
 * handed to a callback passed to showInterstitialAd instead of running here.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities.coupleEditing

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.telvinia.wedding.dress.women.photo.editor.R
import com.telvinia.wedding.dress.women.photo.editor.ads.showInterstitialAd
import utils.NetworkUtils
import config.AppConfig

class BgRemoveButtonClickListener(private val fragment: BgRemoveFragment, private val action:Int):View.OnClickListener {
    override fun onClick(view: View) {
        when(action){
            0 -> {
                fragment.activity?.let {activity:FragmentActivity ->
                    if (AppConfig.proVersion) {
                        showInterstitialAd(activity, activity, BgRemoveFlipCallback(fragment, activity))
                    } else {
                        // Flip takes the bg_ad highlight while eraser and zoom go back to white.
                        // Undo and redo are disabled and the eraser sliders are hidden before
                        // flipBitmap runs.
                        fragment.binding.eraserBtn.setBackgroundColor(activity.getColor(R.color.white))
                        fragment.binding.zoomBtn.setBackgroundColor(activity.getColor(R.color.white))
                        fragment.binding.flipbtn.setBackgroundResource(R.drawable.bg_ad)
                        NetworkUtils.disableView(fragment.binding.undoBtn)
                        NetworkUtils.disableView(fragment.binding.redoBtn)
                        fragment.binding.eraserAdjustment.visibility = View.GONE
                        fragment.flipBitmap()
                    }
                }
            }
            else -> {
                fragment.activity?.let {activity:FragmentActivity ->
                    if (AppConfig.proVersion) {
                        showInterstitialAd(activity, activity, BgRemoveResetCallback(fragment))
                    } else {
                        // runCatching drops any exception from resetCutout, and a null editView
                        // turns the reset into a no-op.
                        runCatching {
                            fragment.editView?.resetCutout()
                        }
                    }
                }
            }
        }

    }
}
