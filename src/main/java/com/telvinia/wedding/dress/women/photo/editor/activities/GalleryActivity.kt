/*
 * Lists the device's MediaStore images in a three-column grid and holds the picked bitmap, scaled
 * down for memory. onCreate wires the back button, two banner ads and a back-press callback that
 * shows an interstitial before closing. It then loads image paths on an IO coroutine and passes
 * them to the UI thread, or hides the spinner and shows a toast on failure. selectedBitmap and
 * fromSource are public so GalleryPathHandler can store the decoded bitmap through
 * storeScaledBitmap and read the source tag when it opens a crop screen.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseActivity
import com.telvinia.wedding.dress.women.databinding.ActivityGalleryBinding
import com.telvinia.wedding.dress.women.photo.editor.ads.Banner
import com.telvinia.wedding.dress.women.photo.editor.ads.showInterstitialAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.PurchaseResultCallback
import models.ImageItem
import utils.NetworkUtils.isConnected
import utils.logAnalyticEvent
import java.io.File
import java.util.ArrayList

class GalleryActivity : BaseActivity<ActivityGalleryBinding>(ActivityGalleryBinding::inflate) {
    /**
     * Set by GalleryPathHandler to the decoded image, then replaced by storeScaledBitmap with the
     * scaled result; null until a picture is loaded.
     */
    var selectedBitmap: Bitmap? = null
    var fromSource: String = ""
    val backPressCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The callback is enabled from creation, so every system back press goes through
                // the interstitial, and the activity finishes only from the ad's completion
                // lambda.
                showInterstitialAd(this@GalleryActivity, this@GalleryActivity) { this@GalleryActivity.finish() }
            }
        }

    init {
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            PurchaseResultCallback(this),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.backBtn.setOnClickListener(
            ActionClickListener(this, 6),
        )

        Banner.showBannerMax(
            this,
            binding.adView,
            this@GalleryActivity,
            binding.loading.loadingRoot,
        )
        Banner.collapseBannerShow(
            this,
            binding.adViewCollapes,
            this@GalleryActivity,
            binding.loadingBottom.loadingRoot,
        )

        // If the "from" extra is missing, this stores the text "null", because toString on a null
        // String? returns that word.
        fromSource = intent.getStringExtra("from").toString()

        // The activity is the lifecycle owner, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, backPressCallback)
        binding.imagesRecyclerView.layoutManager = GridLayoutManager(this, 3)

        // The spinner is shown before the query starts; the failure branch below hides it again.
        binding.imagesProgressbar.visibility = View.VISIBLE
        // The query runs off the main thread. A failure hides the spinner and shows a toast.
        CoroutineScope(Dispatchers.IO)
            .launch {
                // runCatching turns any exception from the query, such as a missing DATA column,
                // into null, so it reaches the toast branch instead of ending the coroutine.
                val images =
                    runCatching { loadGalleryImages(this@GalleryActivity) }.getOrNull()

                if (images != null) {
                    // The list is passed to the UI thread because views may only be touched there.
                    runOnUiThread(ImageUpdateRunnable(this@GalleryActivity, images, 2))
                } else runOnUiThread {
                    binding.imagesProgressbar.visibility = View.GONE
                    Toast.makeText(this@GalleryActivity, "Something went wrong. Try again!", Toast.LENGTH_LONG).show()
                }
            }

        logAnalyticEvent("C_G_E")
        logAnalyticEvent("GalleryActivity")
    }

    private fun loadGalleryImages(activity: Activity): ArrayList<ImageItem> {
        val list = ArrayList<ImageItem>()

        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME)
        val cursor = activity.contentResolver.query(uri, projection, null, null, null)
        val columnIndex: Int
        var absolutePathOfImage: String?

        if (cursor != null) {
            columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            while (cursor.moveToNext()) {
                absolutePathOfImage = cursor.getString(columnIndex)

                // Rows without a file path are skipped, so the list can be shorter than the
                // cursor's row count.
                if (absolutePathOfImage != "" &&
                    absolutePathOfImage != null
                ) {
                    val imageFile = File(absolutePathOfImage)
                    val imageUri = Uri.fromFile(imageFile)
                    list.add(ImageItem(absolutePathOfImage, imageUri.toString()))
                }
            }
        }
        // No sort order is passed to the query, so this reverses whatever order the provider
        // returned.
        java.util.Collections.reverse(list)
        // The cursor is closed after the loop; a null cursor gives an empty list.
        cursor?.close()
        return list
    }

    // Halves the bitmap until it is no larger than 20 MB; on running out of memory the last bitmap is kept.
    fun storeScaledBitmap(
        sizeInMB: Double,
        bitmap: Bitmap?,
    ) {
        // Example: a 4000x3000 ARGB_8888 bitmap is 48,000,000 bytes, about 45.8 MB, so it is
        // halved to 2000x1500, about 11.4 MB, and the second call stores that.
        val result: Bitmap?
        if (sizeInMB > 20) {
            result =
                try {
                    val width = bitmap!!.width / 2
                    val height = bitmap.height / 2
                    Bitmap.createScaledBitmap(bitmap, width, height, false)
                } catch (e: OutOfMemoryError) {
                    selectedBitmap = bitmap
                    return
                }
            if (result == null) {
                return
            } else {
                try {
                    // The size is recomputed from the new byteCount in bytes, divided by 1024
                    // twice, and passed back in, so the recursion continues while it stays above
                    // 20.
                    val scaledSizeInKB = result.byteCount / 1024.0
                    val sizeInMBScaled = scaledSizeInKB / 1024
                    storeScaledBitmap(sizeInMBScaled, result)
                } catch (e: OutOfMemoryError) {
                    // An out-of-memory error deeper in the recursion keeps this level's bitmap,
                    // the last one that was allocated successfully.
                    selectedBitmap = bitmap
                }
            }
        } else {
            // At or below 20 MB, including a first call with a small image, the bitmap is stored
            // unchanged.
            selectedBitmap = bitmap
        }
    }

    override fun onResume() {
        super.onResume()
        // This check runs on every resume. The gallery is not finished, so it stays beneath
        // NoInternetActivity.
        if (!isConnected(this)) {
            startActivity(Intent(this, NoInternetActivity::class.java))
        }
    }

    companion object {
        const val REQUEST_NONE = 0
    }
}
