/*
 * Runs one of four actions on the background-removal screen, chosen by the action code fixed at
 * construction: 0 opens manual erasing, 1 saves, 2 opens the discard sheet, and any other code
 * runs the discard ad. Confirming in the sheet leads from code 2 to a new listener with code 3.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities.coupleEditing

import android.view.View
import com.telvinia.wedding.dress.women.photo.editor.R
import com.telvinia.wedding.dress.women.photo.editor.ads.showDiscardInterstitialAd
import com.telvinia.wedding.dress.women.photo.editor.ads.showInterstitialAd
import utils.NetworkUtils.show
import config.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BgRemoveClickListener(
    private val fragment: BgRemoveFragment,
    private val action: Int
): View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            // Opens the manual editing controls, after an ad when ads are on
            0 -> {
                fragment.activity?.let { activity ->
                    if (AppConfig.adsEnabled) {
                        showInterstitialAd(
                            activity, activity, BgRemoveAdCallback(fragment, activity)
                        )
                    } else {
                        // Without ads, the eraser button is highlighted and the zoom and flip
                        // buttons are reset to white.
                        fragment.binding.apply {
                            eraserBtn.setBackgroundResource(R.drawable.bg_ad)
                            zoomBtn.setBackgroundColor(activity.getColor(R.color.white))
                            flipbtn.setBackgroundColor(activity.getColor(R.color.white))
                            undoBtn.show()
                            redoBtn.show()
                            // Any exception here is swallowed, and the steps after it are skipped.
                            runCatching {
                                fragment.editView?.setErasing(true)
                                fragment.editView?.setMODE(1)
                                fragment.editView?.invalidate()
                                eraserAdjustment.setVisibility(View.VISIBLE)
                                // Progress is the view's offset plus 150, so an offset of -50
                                // gives 100; with no editView it is 0.
                                offSetSlider.setProgress(fragment.editView?.let { it.getOffset() + 150 } ?: 0)
                            }
                        }
                    }
                }
            }
            1 -> {
                // Saving runs on an IO coroutine, so the click returns at once.
                CoroutineScope(Dispatchers.IO).launch {
                    fragment.saveFinalBitmap()
                }
            }
            // Shows the discard sheet
            2 -> {
                fragment.bottomSheetDialog?.show()
                // Both listeners are set again each time the sheet opens, replacing earlier ones.
                // Cancel goes to the menu listener with code 2, and the discard text to this class
                // with code 3.
                fragment.bottomSheetDiscardDialogBinding.cancelButton.setOnClickListener(
                    BgRemoveMenuClickListener(fragment, 2)
                )
                fragment.bottomSheetDiscardDialogBinding.discardText.setOnClickListener(
                    BgRemoveClickListener(fragment, 3)
                )
            }
            else -> {
                // Runs for 3 and any other code, and does nothing if the fragment has no activity.
                fragment.activity?.let {
                    showDiscardInterstitialAd(it, it, BgRemoveDiscardCallback(it))
                }
            }
        }
    }

}
