/*
 * Shows an image in a crop view and stores the cropped, optionally mirrored result in
 * AppConfig.selectedBitmap. The image comes from that same shared bitmap or from a URI string in
 * the intent. Click listeners get this activity and index 1, and a successful cropForSuit posts an
 * ActionRunnable to the UI thread instead of starting a screen here.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import analytics.AnalyticsProvider
import base.BaseActivity
import com.telvinia.wedding.dress.women.databinding.ActivityCropImageForSuitBinding
import com.telvinia.wedding.dress.women.photo.editor.ads.Banner
import config.AppConfig
import listeners.ClickHandler
import listeners.UiTaskRunnable
import utils.NetworkUtils

class CropImageActivityForSuit :
    BaseActivity<ActivityCropImageForSuitBinding>(ActivityCropImageForSuitBinding::inflate) {

    companion object {
        const val ZERO_VALUE: Int = 0
    }

    /**
     * Public and set from the "from" extra. toString turns a missing extra into the text "null",
     * so the field is never Kotlin null.
     */
    var fromSource: String = ""

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Banner.showBannerMax(this, binding.adView, this, binding.loading.loadingRoot)

        fromSource = intent.getStringExtra("from").toString()

        // mainGalleryValueBg true always shows AppConfig.selectedBitmap. Otherwise a non-empty
        // cameraPictureForSticker string is loaded as a URI asynchronously, with selectedBitmap as
        // the fallback.
        if (intent.getBooleanExtra("mainGalleryValueBg", false)) {
            binding.cropContainer.setImageBitmap(AppConfig.selectedBitmap)
        } else {
            val cameraPic = intent.getStringExtra("cameraPictureForSticker")
            if (cameraPic.isNullOrEmpty()) {
                binding.cropContainer.setImageBitmap(AppConfig.selectedBitmap)
            } else {
                intent.getStringExtra("cameraPictureForSticker")?.let {
                    binding.cropContainer.setImageUriAsync(it.toUri())
                }
            }
        }

        // An analytics error is swallowed so setup continues.
        runCatching {
            AnalyticsProvider.get().logEvent("CropSuitActivity", bundleOf("screen_name" to ""))
        }

        binding.flipBtn.setOnClickListener(ClickHandler(this,1))
        // The crop button gets ActionClickListener and the back button gets ActivityClickListener,
        // both with index 1.
        binding.cropBtn.setOnClickListener(ActionClickListener(this,1))
        binding.backBtn.setOnClickListener(ActivityClickListener(this,1))
        onBackPressedDispatcher.addCallback(this, backCallback)

    }

    // Crops the image, mirrors it when flipped and stores it as the suit bitmap.
    fun cropForSuit() {
        // This is not a suspend function, so the crop runs on the calling thread. Both outcomes
        // hand off through runOnUiThread.
        val result = runCatching { binding.cropContainer.getCroppedImage() }
        if (result.isSuccess) {
            val bitmap = result.getOrNull()
            val scalingMatrix = Matrix()
            // At scaleX -1 the crop is mirrored horizontally, for example x=0 of a 100-wide crop
            // moves to x=99; otherwise the matrix is the identity.
            if (binding.flipBtn.scaleX == -1f) {
                scalingMatrix.preScale(-1f, 1f)
            } else {
                scalingMatrix.preScale(1f, 1f)
            }
            // The result goes to AppConfig.selectedBitmap, which the eraser reads. It
            // becomes null when getCroppedImage returns null.
            AppConfig.selectedBitmap = bitmap?.let { Bitmap.createBitmap(it, 0, 0, it.width, it.height, scalingMatrix, true) }
            // This is posted only after selectedBitmap is assigned, so ActionRunnable sees the new
            // or null bitmap.
            runOnUiThread(ActionRunnable(this,ZERO_VALUE))
        }
        if (result.isFailure) {
            // A failed crop leaves selectedBitmap unchanged and posts a UiTaskRunnable with
            // ZERO_VALUE.
            runOnUiThread(UiTaskRunnable(this,ZERO_VALUE))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.adView.removeAllViews()
        binding.cropContainer.removeAllViews()

        // Requests a garbage collection; failures are ignored.
        try {
            System.runFinalization()
            Runtime.getRuntime().gc()
            System.gc()
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
        }

    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so being offline pushes NoInternetActivity again over this
        // screen.
        if (!NetworkUtils.isConnected(this)) {
            startActivity(Intent(this, NoInternetActivity::class.java))
        }
    }
}
