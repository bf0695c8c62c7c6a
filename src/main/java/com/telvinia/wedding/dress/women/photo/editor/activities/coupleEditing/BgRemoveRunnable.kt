/*
 * Runs one of three deferred background-removal steps, chosen by action: 0 shows an ad dialog or
 * opens the gallery, 1 builds a fresh CutoutView over the current bitmap, and 2 reports a failure
 * and closes a loading dialog. The fragment or dialog is kept as View.OnCreateContextMenuListener,
 * a type both fit, and each branch casts it back. Which cast succeeds therefore depends on the
 * constructor that built the instance.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities.coupleEditing

import android.app.Dialog
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.FragmentActivity
import app.binding.InterstitialDialogBinding
import com.telvinia.wedding.dress.women.photo.editor.activities.SuitDialogResultCallback
import com.telvinia.wedding.dress.women.photo.editor.ads.Banner
import com.telvinia.wedding.dress.women.photo.editor.utils.CutoutView
import ads.LoadingDialog
import config.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BgRemoveRunnable private constructor(private val action:Int, private val target:View.OnCreateContextMenuListener, private val activity:FragmentActivity):Runnable {
    constructor(fragment: BgRemoveFragment, activity:FragmentActivity, action:Int):this(action, fragment, activity)
    /**
     * This constructor fixes action to 2, so a LoadingDialog always reaches the else branch and
     * its cast.
     */
    constructor(activity: FragmentActivity, dialog: LoadingDialog):this(2, dialog, activity)
    override fun run() {
        when(action){
            0 -> {
                val fragment = target as BgRemoveFragment
                if (AppConfig.dialogAdEnabled) {
                    val dialog = Dialog(activity)
                    val dialogBinding = InterstitialDialogBinding.inflate(LayoutInflater.from(activity))
                    dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
                    dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
                    // The dialog ignores back presses and outside taps, so closing it is left to
                    // dismissInterstitial, launched below.
                    dialog.setCancelable(false)
                    dialog.setContentView(dialogBinding.root)
                    val displayMetrics = activity.resources?.displayMetrics
                    // Width is 90% of the screen, truncated: a 1080 px screen gives 972 px. If
                    // displayMetrics is null, width is null and the window layout is left
                    // unchanged.
                    val width = displayMetrics?.widthPixels?.times(0.9)?.toInt()
                    width?.let { dialog.window?.setLayout(it, ViewGroup.LayoutParams.WRAP_CONTENT) }
                    Banner.showReactBanner(activity, dialogBinding.adView, activity, dialogBinding.loading.loadingRoot, SuitDialogResultCallback)
                    dialog.show()
                    runCatching {
                        // dismissInterstitial is called with fragment as its receiver and runs
                        // later on the main dispatcher. runCatching covers only starting the
                        // coroutine.
                        CoroutineScope(Dispatchers.Main).launch {
                            with(fragment) { dialog.dismissInterstitial() }
                        }
                    }
                } else {
                    // With dialogAdEnabled off, no dialog is built and the gallery opens at once.
                    fragment.navigateToGallery()
                }
            }
            1 -> {
                val fragment = target as BgRemoveFragment
                runCatching {
                    // Each run makes a new CutoutView and adds it to layMain. Scale is reset to 1
                    // first so the view is not shown at a leftover zoom.
                    fragment.editView = CutoutView(activity)
                    fragment.currentBitmap?.let { fragment.editView?.setImageBitmap(it) }
                    fragment.binding.layMain.scaleX = 1f
                    fragment.binding.layMain.scaleY = 1f
                    fragment.binding.layMain.addView(fragment.editView)
                    // Reassigning the same layout params makes mainRelParent request a new layout
                    // pass.
                    val lp = fragment.binding.mainRelParent.layoutParams as RelativeLayout.LayoutParams
                    fragment.binding.mainRelParent.layoutParams = lp
                    fragment.binding.offSetSlider.progress = 225
                    fragment.binding.brushSlider.progress = 18
                    // Mode 0 is the same mode the menu listener sets when switching to zoom.
                    fragment.editView?.setMODE(0)
                    fragment.editView?.invalidate()
                }
            }
            else -> {
                val dialog = target as LoadingDialog
                runCatching {
                    // The toast is shown before dismissing, and runCatching stops a failure in
                    // either call from escaping run.
                    Toast.makeText(this.activity, "Something went wrong. Try again!", Toast.LENGTH_LONG).show()
                    dialog.dismiss()
                }
            }
        }

    }
}
