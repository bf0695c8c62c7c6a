/*
 * Shows one image whose path arrives in the "image path" extra, with a banner ad, and lets the
 * user share what the preview view currently displays. Sharing runs in a coroutine tied to the
 * activity's lifecycle: the view is turned into a bitmap, written as a JPEG into the app cache,
 * exposed through a FileProvider URI and handed to a system chooser. Back presses from the button
 * or the system both go through one callback that shows an interstitial ad. Each resume checks
 * connectivity and opens NoInternetActivity when offline.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.telvinia.wedding.dress.women.databinding.ActivityPreviewBinding
import com.telvinia.wedding.dress.women.photo.editor.ads.Banner
import com.telvinia.wedding.dress.women.photo.editor.ads.showInterstitialAd
import com.telvinia.wedding.dress.women.utils.BitmapUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import utils.NetworkUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class PreviewActivity : BaseActivity<ActivityPreviewBinding>(ActivityPreviewBinding::inflate){
    /**
     * getUriForFile fails unless this matches the authority of a FileProvider declared for the
     * app.
     */
    private val authority = "com.telvinia.wedding.dress.women.photo.editor.provider"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one SeeAllActivity puts when it opens this screen.
        val imagePath = intent.getStringExtra("image path")
        try {
            if (imagePath != null){
                binding.imagePreview.setImageURI(Uri.parse(imagePath))
            }
        }catch (ex:Throwable){
            // a path that cannot be shown leaves the preview empty
        }
        Banner.showBannerMax(this,binding.adView,this,binding.loading.loadingRoot)
        // Going through the dispatcher makes the button run the same backPressCallback as the
        // system back gesture.
        binding.backBtn.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        onBackPressedDispatcher.addCallback(this,backPressCallback)
        binding.share.setOnClickListener { shareFile() }
    }

    internal fun shareFile(){
        lifecycleScope.launch(Dispatchers.Main) {
            // If the view's bitmap can't be read, the coroutine ends quietly and no chooser is
            // shown.
            val bitmap = try {
                BitmapUtil.getBitmap(binding.imagePreview)
            }catch (ex:Throwable){
                return@launch
            }
            val imageUri: Uri? = if (bitmap != null) {
                // The file name is fixed, so each share overwrites the previous cached image.
                val cachePath = File(cacheDir, "shareImage.jpg")
                try {
                    val stream = FileOutputStream(cachePath)
                    // use closes the stream even when the IOException below leaves the block.
                    stream.use {
                        // compress gives false instead of throwing when the write fails.
                        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)) throw IOException("The picture was not written")
                        stream.flush()
                    }
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    return@launch
                } catch (e: IOException) {
                    e.printStackTrace()
                    return@launch
                }
                // A content URI lets the receiving app read the cached file through the provider.
                FileProvider.getUriForFile(this@PreviewActivity, authority, cachePath)
            } else {
                null
            }
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_STREAM, imageUri)
            startActivity(Intent.createChooser(intent, "Share With"))
        }
    }

    /**
     * Enabled from the start, so it takes every back press; finish is passed to showInterstitialAd
     * as the action to run.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            showInterstitialAd(this@PreviewActivity,this@PreviewActivity){finish()}
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the return from NoInternetActivity, so that screen
        // opens again while still offline.
        if (!NetworkUtils.isConnected(this)) {
            val intent = Intent(this, NoInternetActivity::class.java)
            startActivity(intent)
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
