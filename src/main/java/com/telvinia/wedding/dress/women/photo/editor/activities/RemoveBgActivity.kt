/*
 * Runs the background-removal editor screen, wiring toolbar buttons, two sliders and a discard
 * bottom sheet to the CutoutView in editorView, which this class reads but never assigns. Clicks
 * and the back path go through small listener classes that receive this activity and reach back
 * into its binding and editorView. The discard sheet is built in onCreate before the back callback
 * is registered, and onDestroy drops the dialog, ad views and references.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.SeekBar

import androidx.activity.OnBackPressedCallback

import analytics.AnalyticsProvider
import base.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvinia.wedding.dress.women.databinding.ActivityRemoveBgBinding
import app.binding.QuitEditingDialogBinding
import com.telvinia.wedding.dress.women.photo.editor.R
import com.telvinia.wedding.dress.women.photo.editor.ads.Banner
import com.telvinia.wedding.dress.women.photo.editor.utils.CutoutView
import utils.NetworkUtils

class RemoveBgActivity : BaseActivity<ActivityRemoveBgBinding>(ActivityRemoveBgBinding::inflate) {
    /**
     * When the "from" extra is absent, null.toString() stores the literal text "null" rather than
     * leaving this empty.
     */
    var fromScreen = ""
    var editorView: CutoutView? = null
    var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Assigned in onCreate, so showDiscardDialog throws if it is called before onCreate runs.
     */
    private lateinit var bottomSheetDiscardDialogBinding: QuitEditingDialogBinding
    var currentBitmap: Bitmap? = null

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            showDiscardDialog()
        }
    }

    fun showDiscardDialog() {
        // Both listeners are set again on each show, replacing the ones from the previous show.
        bottomSheetDialog?.show()
        bottomSheetDiscardDialogBinding.cancelButton.setOnClickListener(RemoveBgRevertClickListener(this, 2))
        bottomSheetDiscardDialogBinding.discardText.setOnClickListener(RemoveBgEditClickListener(this, 2))
    }

    fun flipImage() {
        runCatching {
            // Each call reads the view's current final bitmap, so two flips restore the original
            // orientation; a null bitmap leaves the view unchanged, and runCatching swallows any
            // exception.
            val matrix = Matrix()
            matrix.preScale(-1f, 1f) // Flip horizontally

            currentBitmap = editorView?.getFinalBitmap()
            currentBitmap = currentBitmap?.let {
                // The matrix mirrors across the vertical axis, so width and height stay the same;
                // filtering is on.
                Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, true)
            }
            currentBitmap?.let {
                editorView?.setImageBitmap(it)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.eraserBtn.setBackgroundResource(R.drawable.bg_ad)
        NetworkUtils.showView(binding.undoBtn)
        NetworkUtils.showView(binding.redoBtn)

        Banner.showBannerMax(this, binding.adView, this, binding.loading.loadingRoot)
        fromScreen = intent.getStringExtra("from").toString()

        runCatching {
            AnalyticsProvider.get().logEvent("SuitsBackgroundActivity", Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, "")
            })
        }

        bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDiscardDialogBinding = QuitEditingDialogBinding.inflate(LayoutInflater.from(this))
        bottomSheetDialog?.setContentView(bottomSheetDiscardDialogBinding.root)
        Banner.showReactBanner(
            this,
            bottomSheetDiscardDialogBinding.bottomSheetAdFrame,
            this,
            bottomSheetDiscardDialogBinding.loadingAdBanner.loadingRoot
        ) {

        }

        // The posted runnable runs only after onCreate returns, so the slider setup below reads
        // editorView before that runnable has run.
        binding.layMain.post(ActionRunnable(this, 2))

        binding.eraserBtn.setOnClickListener(
            RemoveBgDisplayClickListener(
                this,
                0
            )
        )
        binding.flipbtn.setOnClickListener(
            RemoveBgRevertClickListener(
                this,
                0
            )
        )
        binding.zoomBtn.setOnClickListener(
            RemoveBgEditClickListener(
                this,
                0
            )
        )
        binding.nextBtn.setOnClickListener(
            RemoveBgDisplayClickListener(
                this,
                1
            )
        )
        binding.undoBtn.setOnClickListener(
            RemoveBgRevertClickListener(
                this,
                1
            )
        )
        binding.redoBtn.setOnClickListener(
            RemoveBgEditClickListener(
                this,
                1
            )
        )
        binding.backBtn.setOnClickListener(
            RemoveBgDisplayClickListener(
                this,
                2
            )
        )
        // The slider shows the offset shifted by 150 so that it stays non-negative
        binding.offSetSlider.progress = 150 + (editorView?.getOffset() ?: 75)
        binding.offSetSlider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                editorView?.apply {
                    // This also fires for programmatic changes; progress 160 gives offset 10 and
                    // progress 0 gives -150.
                    setOffset(progress - 150)
                    invalidate()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

        // Set before the listener exists, so no radius is pushed now; later progress p becomes
        // radius p+2, so 18 maps to 20 and 0 maps to 2.
        binding.brushSlider.progress = 18
        binding.brushSlider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                editorView?.apply {
                    setRadius(progress + 2)
                    invalidate()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissed so the sheet's window does not outlive the activity.
        bottomSheetDialog?.dismiss()
        binding.adView.removeAllViews()
        editorView = null
        currentBitmap = null
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume; this activity is not finished, so it stays beneath
        // NoInternetActivity and resumes again on return.
        if (!NetworkUtils.isConnected(this@RemoveBgActivity))
            startActivity(Intent(this@RemoveBgActivity, NoInternetActivity::class.java))

    }

}
