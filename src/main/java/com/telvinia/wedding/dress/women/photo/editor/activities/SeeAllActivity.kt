/*
 * Lists the files in a folder named after the app under the public Pictures directory as a
 * three-column grid, and opens PreviewActivity for the one tapped. Files are read once in onCreate
 * into items; an empty or missing folder shows the empty title instead of the grid. Two banner ads
 * load on create, back only finishes, and each resume sends the user to NoInternetActivity when
 * offline.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.GridLayoutManager
import adjust.ImageAdapter
import base.BaseActivity
import com.telvinia.wedding.dress.women.databinding.ActivitySeeAllBinding
import com.telvinia.wedding.dress.women.photo.editor.R
import com.telvinia.wedding.dress.women.photo.editor.ads.Banner
import listeners.ItemSelectListener
import models.ImageItem
import utils.NetworkUtils
import utils.NetworkUtils.hide
import utils.NetworkUtils.show
import java.io.File

class SeeAllActivity : BaseActivity<ActivitySeeAllBinding>(ActivitySeeAllBinding::inflate){
    /**
     * Filled only in onCreate; the adapter gets a copy made by toList, so later changes here don't
     * reach the grid.
     */
    private val items = ArrayList<ImageItem>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Banner.showBannerMax(this,binding.adView,this,binding.loading.loadingRoot)
        Banner.collapseBannerShow(this,binding.adViewCollapes,this,binding.loadingBottom.loadingRoot)
        binding.backBtn.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        onBackPressedDispatcher.addCallback(this,backPressCallback)
        // listFiles gives null when the path isn't a readable directory; every entry found is
        // added, with no filter by file type.
        val imageFiles = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            File.separator + resources.getString(R.string.app_name) + File.separator).listFiles()
        if (imageFiles != null) {
            for (file in imageFiles){
                items.add(ImageItem(file.path,file.name))
            }
        }
        // For example, a missing folder leaves items empty, so only the title shows and the grid
        // gets no layout manager or adapter.
        if (items.isNotEmpty()) {
            binding.emptyItemTitle.hide()
            binding.recyclerView.layoutManager = GridLayoutManager(this,3)
            binding.recyclerView.adapter = ImageAdapter(this, items.toList(), ItemSelectListener {
                val previewIntent = Intent(this, PreviewActivity::class.java)
                // The key must match the one PreviewActivity reads.
                previewIntent.putExtra("image path", it.path)
                startActivity(previewIntent)
            }
            )
        }
        else binding.emptyItemTitle.show()
    }
    /**
     * Unlike PreviewActivity, back here closes the screen with no interstitial ad.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so returning while still offline opens NoInternetActivity
        // again.
        if (!NetworkUtils.isConnected(this)) {
            val intent = Intent(this, NoInternetActivity::class.java)
            startActivity(intent)
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
