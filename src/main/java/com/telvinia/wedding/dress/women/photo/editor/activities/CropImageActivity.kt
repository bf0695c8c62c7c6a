/*
 * Shows an image in a crop view and, on crop, mirrors it if needed, stores it in
 * AppConfig.selectedBitmap and opens EditorActivity. The image comes either from
 * AppConfig.selectedBitmap or from a URI string in the intent. AppConfig.selectedBitmap is shared
 * state: it is read as input here and then overwritten with the cropped result. Button clicks go
 * to listener objects built with this activity and index 0, and cropAndOpenEditor does the
 * cropping. Non-subscribers go to the editor through the ad dialog.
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
import com.telvinia.wedding.dress.women.databinding.ActivityCropImageBinding
import com.telvinia.wedding.dress.women.photo.editor.ads.Banner
import com.telvinia.wedding.dress.women.photo.editor.ads.showAdDialog
import config.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import listeners.ClickHandler
import listeners.DelayedActionRunnable
import utils.NetworkUtils

class CropImageActivity : BaseActivity<ActivityCropImageBinding>(ActivityCropImageBinding::inflate) {

    companion object {
        const val ZERO_VALUE: Int = 0
    }

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Banner.showBannerMax(this, binding.adView, this, binding.loading.loadingRoot)

        // The URI path is used only when galleryPicValue is false and cameraPictureForSticker is a
        // non-empty string, and that image loads asynchronously; every other case shows
        // AppConfig.selectedBitmap.
        if (!intent.getBooleanExtra("galleryPicValue", false)) {
            val cameraPicString: String? = intent.getStringExtra("cameraPictureForSticker")
            if (cameraPicString.isNullOrEmpty()) {
                binding.cropContainer.setImageBitmap(AppConfig.selectedBitmap)
            } else {
                intent.getStringExtra("cameraPictureForSticker")?.let {
                    binding.cropContainer.setImageUriAsync(it.toUri())
                }
            }
        } else {
            binding.cropContainer.setImageBitmap(AppConfig.selectedBitmap)
        }

        // runCatching keeps an analytics error from stopping onCreate.
        runCatching {
            AnalyticsProvider.get().logEvent("CropStickerActivity", bundleOf("screen_name" to ""))
        }

        binding.cropBtn.setOnClickListener(ActivityClickListener(this,0))
        // Registered with this activity as lifecycle owner, so back only finishes the screen and
        // discards the crop.
        onBackPressedDispatcher.addCallback(this, backCallback)

        binding.flipBtn.setOnClickListener(ClickHandler(this,0))
        binding.backBtn.setOnClickListener(ActionClickListener(this,0))

    }

    // Crops the image, mirrors it when flipped and opens the editor on the main thread.
    suspend fun cropAndOpenEditor() {
        // Exceptions from getCroppedImage are captured in result, not thrown, so exactly one of
        // the two branches below runs.
        val result = runCatching { binding.cropContainer.getCroppedImage() }

        if (result.isSuccess) {
            val bitmap = result.getOrNull()
            val scalingMatrix = Matrix()
            // The flip button's scaleX stores the mirror state. At -1 the matrix mirrors
            // horizontally, so in a 100-pixel-wide crop x=0 ends at x=99; otherwise it is the
            // identity.
            if (binding.flipBtn.scaleX == -1f) {
                scalingMatrix.preScale(-1f, 1f)
            } else {
                scalingMatrix.preScale(1f, 1f)
            }

            // A null crop leaves selectedBitmap null. Otherwise a new bitmap of the same size is
            // built through the matrix with filtering on.
            AppConfig.selectedBitmap = bitmap?.let {
                Bitmap.createBitmap(it, 0, 0, it.width, it.height, scalingMatrix, true)
            }

            // Launching the intent and showing the dialog happen on the main dispatcher, so this
            // suspend function can be called from a background coroutine.
            withContext(Dispatchers.Main) {
                val intent = Intent(this@CropImageActivity, EditorActivity::class.java)
                intent.putExtra("image", 2)
                // A missing preference defaults to false, so the user counts as unsubscribed and
                // takes the ad dialog path.
                val isSubscribed: Boolean = getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", MODE_PRIVATE)
                    .getBoolean("SUBSCRIPTION_PLAN_VALUE", false)
                if (!isSubscribed) {
                    showAdDialog(this@CropImageActivity, this@CropImageActivity, intent)
                } else {
                    startActivity(intent)
                }
            }
        }

        if (result.isFailure) {
            // On crop failure, a DelayedActionRunnable with ZERO_VALUE is posted to the UI thread
            // instead of navigating.
            runOnUiThread(DelayedActionRunnable(this, ZERO_VALUE))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Child views of the ad container and crop view are removed after super.onDestroy.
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
        // This is checked on every resume, so returning while offline opens NoInternetActivity
        // again on top of this screen.
        if (!NetworkUtils.isConnected(this)) {
            startActivity(Intent(this, NoInternetActivity::class.java))
        }
    }
}
