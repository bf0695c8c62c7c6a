/*
 * Handles taps in the background-removal menu, with the action number picked at construction: 0
 * switches to zoom, 1 applies the cutout and any other value dismisses the bottom sheet. Actions 0
 * and 1 need the fragment's activity to be attached. When AppConfig.proVersion is true they pass
 * the work to a callback given to showInterstitialAd rather than doing it here.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities.coupleEditing

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.telvinia.wedding.dress.women.photo.editor.R
import com.telvinia.wedding.dress.women.photo.editor.ads.showInterstitialAd
import utils.NetworkUtils
import config.AppConfig
import touch.ImageTouchListener

class BgRemoveMenuClickListener(private val fragment: BgRemoveFragment, private val action:Int):View.OnClickListener {
    override fun onClick(view: View) {
        when(action){
            0 -> {
                fragment.activity?.let {activity:FragmentActivity ->
                    if (AppConfig.proVersion) {
                        showInterstitialAd(activity, activity, BgRemoveZoomCallback(fragment, activity))
                    } else {
                        // Zoom takes the bg_ad highlight while eraser and flip return to white,
                        // and undo and redo are disabled.
                        fragment.binding.eraserBtn.setBackgroundColor(activity.getColor(R.color.white))
                        fragment.binding.zoomBtn.setBackgroundResource(R.drawable.bg_ad)
                        fragment.binding.flipbtn.setBackgroundColor(activity.getColor(R.color.white))
                        NetworkUtils.disableView(fragment.binding.undoBtn)
                        NetworkUtils.disableView(fragment.binding.redoBtn)
                        // The sliders, erase flag, touch listener and mode change only when
                        // editView exists, so without a cutout view only the buttons update.
                        fragment.editView?.let {
                            fragment.binding.eraserAdjustment.visibility = View.GONE
                            fragment.editView?.setErasing(false)
                            // A new ImageTouchListener replaces layMain's touch handling while
                            // editView is set non-interactive.
                            fragment.binding.layMain.setOnTouchListener(ImageTouchListener())
                            fragment.editView?.setMODE(0)
                            fragment.editView?.invalidate()
                        }
                    }
                }
            }
            1 -> {
                fragment.activity?.let {activity:FragmentActivity ->
                    if (AppConfig.proVersion) {
                        showInterstitialAd(activity, activity, BgRemoveApplyCallback(fragment))
                    } else {
                        runCatching {
                            // Any exception from applyCutout is swallowed by runCatching, and a
                            // null editView skips the call.
                            fragment.editView?.applyCutout()
                        }
                    }
                }
            }
            else -> {
                // If bottomSheetDialog is null, this does nothing.
                fragment.bottomSheetDialog?.dismiss()
            }
        }

    }
}
