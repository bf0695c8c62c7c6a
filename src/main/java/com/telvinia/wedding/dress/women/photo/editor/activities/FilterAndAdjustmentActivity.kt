/*
 * Runs the editing screen: a bitmap taken from AppConfig is shown in a GL-backed photo view and
 * changed by filter, overlay and adjustment choices. onCreate registers the native image-load
 * callback, builds the PhotoEditorController only when a bitmap exists, and wires the tabs,
 * slider, back handling and save button. selectTab swaps the visible panel and, on a tab's first
 * visit, builds its list on background coroutines from a placeholder asset. Filter and adjust
 * choices return through the listener methods, which may show an interstitial before applying.
 * Save asks the GL view for the result bitmap, and saveImage writes it as a JPEG and moves on to
 * the success screen.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope

import adjust.AdjustAdapter
import adjust.FilterAdapter
import adjust.OverlayAdapter

import base.BaseActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.telvinia.wedding.dress.women.databinding.ActivityFilterAndAdjustmentBinding
import app.binding.QuitEditingDialogBinding
import com.telvinia.wedding.dress.women.photo.editor.R
import com.telvinia.wedding.dress.women.photo.editor.ads.Banner
import com.telvinia.wedding.dress.women.photo.editor.ads.showCountedInterstitialAd
import com.telvinia.wedding.dress.women.photo.editor.ads.showFailOverInterstitialAd
import com.telvinia.wedding.dress.women.photo.editor.ads.showInterstitialAd

import config.AppConfig

import com.bumptech.glide.load.engine.DiskCacheStrategy

import listeners.AdjustListener
import listeners.FilterListener

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import listeners.FileExistsToastRunnable
import listeners.ActivityTaskRunnable
import listeners.FilterSliderListener
import listeners.UiUpdateRunnable
import listeners.ErrorToastRunnable
import listeners.ScanCompletedListener

import models.AdjustItem

import navigation.playAd

import org.wysaid.nativePort.CGENativeLibrary

import tools.FilterProvider
import utils.NetworkUtils
import tools.OverlayProvider
import tools.PhotoEditorController

/**
 * Implementing FilterListener and AdjustListener lets the adapters call back into onFilterSelected
 * and onAdjustSelected on this activity.
 */
class FilterAndAdjustmentActivity : BaseActivity<ActivityFilterAndAdjustmentBinding>(
    ActivityFilterAndAdjustmentBinding::inflate
), FilterListener, AdjustListener {
    /**
     * Set in onCreate after the dialog is built; discardDialog reads it inside runCatching, so a
     * call before then shows nothing and the access error is swallowed.
     */
    private lateinit var bottomSheetDiscardDialogBinding: QuitEditingDialogBinding
    var discardDialog: BottomSheetDialog? = null
    var photoEditor: PhotoEditorController? = null
    var filterAdapter: FilterAdapter? = null
    var overlayAdapter: OverlayAdapter? = null
    /**
     * applyFilterEffect picks the intensity from this value, so it must match the exact strings
     * used in selectTab.
     */
    private var currentTab = "Filter"
    var adjustAdapter: AdjustAdapter? = null
    /**
     * Counts non-first filter picks by free users while filter ads are on; it returns to
     * DEFAULT_COUNT only inside the ad callback.
     */
    var filterSelectCount: Int = 0

    /**
     * Enabled from the start, so system back never closes the screen directly and always goes
     * through the discard dialog.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            discardDialog()
        }
    }

    /**
     * The subscription flag is read on every call, not cached. Position 0 never counts toward the
     * ad. Example: picks at positions 4, 2 and 7 raise the counter to 1, 2, 3; the third one shows
     * the interstitial and the edit is applied only in its callback.
     */
    override fun onFilterSelected(position: Int) {

        val isPremiumUser =
            this.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", MODE_PRIVATE).getBoolean(
                "SUBSCRIPTION_PLAN_VALUE", false
            )
        if (!isPremiumUser && AppConfig.filterAdsEnabled) {
            if (position != 0) {
                filterSelectCount++

                // every third paid filter selection shows an interstitial first
                if (filterSelectCount >= 3) {
                    // Both the edit and the counter reset wait for the helper to run this block.
                    showCountedInterstitialAd(this, this@FilterAndAdjustmentActivity) {
                        applyEdits()
                        filterSelectCount = DEFAULT_COUNT
                    }
                }else{
                    applyEdits()
                }

            } else {
           applyEdits()
            }
        } else {
           applyEdits()
        }
    }

    /**
     * Moves the slider to the item's default as a fraction of its maximum: defaultValue 0.5 with
     * valueTo 100 gives 100 * 0.5 = 50, and a null item gives 0. With adjust ads on, the move
     * waits for the interstitial callback.
     */
    override fun onAdjustSelected(adjustItem: AdjustItem?) {
        if (AppConfig.adjustAdsEnabled) {
            showInterstitialAd(this@FilterAndAdjustmentActivity, this@FilterAndAdjustmentActivity) {
                binding.options.seekbarAdjust.setValues(
                    if (adjustItem != null) binding.options.seekbarAdjust.valueTo * adjustItem.defaultValue else 0f
                )
            }
        } else {
            binding.options.seekbarAdjust.setValues(
                if (adjustItem != null) binding.options.seekbarAdjust.valueTo * adjustItem.defaultValue else 0f
            )
        }
    }

    companion object {
        private const val DEFAULT_COUNT : Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.root.keepScreenOn = true

        // An analytics failure is caught so it cannot stop screen setup.
        runCatching {
            Firebase.analytics.logEvent("FilterAndAdjustment") {
                param(FirebaseAnalytics.Param.SCREEN_NAME, "")
            }
        }

        Banner.showBannerMax(this@FilterAndAdjustmentActivity,binding.adView,this@FilterAndAdjustmentActivity,binding.loading.loadingRoot)
        // Registered with this activity as lifecycle owner, so the callback is removed once the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        runCatching {
            // The native library asks this callback for named images; the controller and bitmap
            // are set up only if registration did not throw.
            CGENativeLibrary.setLoadImageCallback(loadImageCallback, Any())
        }.onSuccess {
            // With no bitmap handed on, the view stays empty and later filter calls do
            // nothing because photoEditor is null.
            runCatching { AppConfig.selectedBitmap }.getOrNull()?.also { bitmap ->

                photoEditor =PhotoEditorController(PhotoEditorController.ControllerParams(this,binding.photoEditorView))
                // When no bitmap exists this block is skipped, so no tab panel is set on entry
                // until the user taps one.
                binding.photoEditorView.setImageSource(bitmap)
                selectTab(currentTab)

            }
        }

        // The dialog and its binding are built once and reused for every back press; discardDialog
        // only shows it and rebinds its clicks.
        discardDialog = BottomSheetDialog(this@FilterAndAdjustmentActivity)
        bottomSheetDiscardDialogBinding = QuitEditingDialogBinding.inflate(LayoutInflater.from(this@FilterAndAdjustmentActivity))
        discardDialog?.setContentView(bottomSheetDiscardDialogBinding.root)

        Banner.showReactBanner(
            this@FilterAndAdjustmentActivity,
            bottomSheetDiscardDialogBinding.bottomSheetAdFrame,
            this@FilterAndAdjustmentActivity,
            bottomSheetDiscardDialogBinding.loadingAdBanner.loadingRoot
        ) { }

        binding.options.seekbarAdjust.addOnChangeListener(FilterSliderListener(this))
        binding.options.filter.setOnClickListener {
            selectTab("Filter")
        }
        binding.options.adjustment.setOnClickListener {
            selectTab("Adjustment")
        }
        binding.options.overlay.setOnClickListener {
            selectTab("Overlay")
        }
        binding.backBtn.setOnClickListener {
            discardDialog()
        }
        binding.saveBtn.setOnClickListener {
            // The coroutine is tied to the activity lifecycle. The result is requested only when
            // the GL view exists and has an image handler, and any exception is swallowed, so a
            // failed request shows no message here.
            lifecycleScope.launch {
                runCatching {
                    binding.photoEditorView.glSurfaceView?.let { imageGLSurfaceView ->
                        runCatching {
                            if (imageGLSurfaceView.imageHandler != null) {
                                imageGLSurfaceView.getResultBitmap(InAppResultCallback(this, this@FilterAndAdjustmentActivity))
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            System.runFinalization()
            Runtime.getRuntime().gc()
            System.gc()
        } catch (e: OutOfMemoryError) {
            return
        } catch (e: Exception) {
            return
        }
    }

    /**
     * Checked on every resume, including the return from NoInternetActivity, so the offline screen
     * opens again while the device stays offline; this activity is not finished.
     */
    override fun onResume() {
        super.onResume()
        if (!NetworkUtils.isConnected(this@FilterAndAdjustmentActivity)) {
            startActivity(Intent(this@FilterAndAdjustmentActivity, NoInternetActivity::class.java))
        }
    }
    @SuppressLint("InflateParams")
    fun discardDialog() {
        runCatching {
            discardDialog?.show()

            bottomSheetDiscardDialogBinding.cancelButton.setOnClickListener { discardDialog?.dismiss() }

            bottomSheetDiscardDialogBinding.discardText.setOnClickListener {
                DiscardDialogResultListener(this).invoke(true)
            }
        }
    }

    /**
     * Tints the chosen tab's top drawable and text purple and the other two grey, shows its panel
     * and hides the rest. compoundDrawables[1] is the top drawable, so each tab button must have
     * one or setTint fails. An unknown name changes only the title and currentTab.
     */
    fun selectTab(tabName: String) {
        binding.title.text = tabName
        currentTab = tabName

        when (tabName) {
            "Filter" -> {
                binding.options.let {
                    it.filter.compoundDrawables[1].setTint(resources.getColor(
                        R.color.purple_mix, theme))
                    it.filter.setTextColor(resources.getColor(R.color.purple_mix, theme))
                    it.adjustment.compoundDrawables[1].setTint(resources.getColor(R.color.grey,
                        theme))
                    it.adjustment.setTextColor(resources.getColor(R.color.grey, theme))
                    it.overlay.compoundDrawables[1].setTint(resources.getColor(R.color.grey, theme))
                    it.overlay.setTextColor(resources.getColor(R.color.grey, theme))

                    it.adjustLayout.visibility = View.GONE
                    it.overlayLayout.visibility= View.GONE

                    it.filterLayout.visibility=View.VISIBLE

                    // The filter list is built lazily from a placeholder asset and is rebuilt only
                    // while filterAdapter is null.
                    if (filterAdapter == null) {
                        // The asset load starts on an IO coroutine. When Glide delivers the
                        // bitmap, the filter list is built on another IO coroutine and handed to
                        // the UI thread through ActivityTaskRunnable.
                        CoroutineScope(Dispatchers.IO).launch {
                            val activity = this@FilterAndAdjustmentActivity
                            Glide.with(activity).asBitmap().load(Uri.parse("file:///android_asset/place_holder.webp")).diskCacheStrategy(
                                DiskCacheStrategy.ALL)
                                .into(object :
                                CustomTarget<Bitmap>() {
                                    override fun onResourceReady(
                                        resource: Bitmap,
                                        transition: Transition<in Bitmap>?
                                    ) {
                                        CoroutineScope(Dispatchers.IO)
                                            .launch {
                                                // If FilterProvider throws, the result is dropped
                                                // silently; only a failed asset load shows a toast.
                                                runCatching { FilterProvider.getFilters(resource) }.onSuccess { list ->
                                                    activity.runOnUiThread(ActivityTaskRunnable(0, activity, list))
                                                }
                                            }
                                    }

                                    override fun onLoadCleared(placeholder: Drawable?) {
                                    }

                                    override fun onLoadFailed(errorDrawable: Drawable?) {
                                        activity.runOnUiThread(FileExistsToastRunnable(activity, 1))
                                    }

                                })

                        }
                    }
                }
            }
            "Adjustment" -> {
                binding.options.let {
                    it.filter.compoundDrawables[1].setTint(resources.getColor(R.color.grey,
                        theme))
                    it.filter.setTextColor(resources.getColor(R.color.grey, theme))
                    it.adjustment.compoundDrawables[1].setTint(resources.getColor(
                        R.color.purple_mix, theme))
                    it.adjustment.setTextColor(resources.getColor(R.color.purple_mix, theme))
                    it.overlay.compoundDrawables[1].setTint(resources.getColor(R.color.grey, theme))
                    it.overlay.setTextColor(resources.getColor(R.color.grey, theme))

                    it.adjustLayout.visibility = View.VISIBLE
                    it.filterLayout.visibility= View.GONE
                    it.overlayLayout.visibility= View.GONE

                    // Unlike the other tabs, the adjust adapter is built synchronously and stored
                    // at once, so it is created only on the first visit. Its first item then
                    // places the slider, so adjustItems must be non-null and non-empty here.
                    if (adjustAdapter == null) {
                        adjustAdapter = AdjustAdapter(this, this@FilterAndAdjustmentActivity)
                        binding.options.adjustRecycler.adapter = adjustAdapter
                        adjustAdapter?.let {
                            val defaultItem = it.adjustItems!![0]
                            it.adjustListener.onAdjustSelected(defaultItem)
                        }
                    }
                }
            }
           "Overlay" -> {
                binding.options.let {
                    it.overlay.compoundDrawables[1].setTint(resources.getColor(
                        R.color.purple_mix, theme))
                    it.overlay.setTextColor(resources.getColor(R.color.purple_mix, theme))
                    it.filter.compoundDrawables[1].setTint(resources.getColor(R.color.grey,
                        theme))
                    it.filter.setTextColor(resources.getColor(R.color.grey, theme))
                    it.adjustment.compoundDrawables[1].setTint(resources.getColor(R.color.grey,
                        theme))
                    it.adjustment.setTextColor(resources.getColor(R.color.grey, theme))

                    it.adjustLayout.visibility = View.GONE
                    it.filterLayout.visibility= View.GONE
                    it.overlayLayout.visibility= View.VISIBLE

                    // Overlays load the same way as filters. The result goes to UiUpdateRunnable
                    // and failures go to ErrorToastRunnable.
                    if (overlayAdapter == null) {
                        CoroutineScope(Dispatchers.IO).launch {
                            val activity = this@FilterAndAdjustmentActivity
                            Glide.with(activity).asBitmap().load(Uri.parse("file:///android_asset/place_holder.webp")).diskCacheStrategy(
                                DiskCacheStrategy.ALL)
                                .into(object :
                                CustomTarget<Bitmap>() {
                                    override fun onResourceReady(
                                        resource: Bitmap,
                                        transition: Transition<in Bitmap>?
                                    ) {
                                        CoroutineScope(Dispatchers.IO)
                                            .launch {
                                                CoroutineScope(Dispatchers.IO).launch {
                                                    runCatching { OverlayProvider.getOverlays(resource) }.onSuccess { list ->
                                                        activity.runOnUiThread(UiUpdateRunnable(activity, list, 2))
                                                    }
                                                }
                                            }
                                    }

                                    override fun onLoadCleared(placeholder: Drawable?) {
                                    }

                                    override fun onLoadFailed(errorDrawable: Drawable?) {
                                        activity.runOnUiThread(ErrorToastRunnable(activity, 1))
                                    }

                                })

                        }
                    }
                }
            }

        }
    }

    private fun showSaveButton() {
        binding.saveBtn.visibility = View.VISIBLE
    }

    /**
     * Joins the selected filter name and overlay name with a space. Each name falls back to an
     * empty string when its adapter or list is absent, and a missing selection means position 0,
     * so filter "A" with no overlay gives "A ". parentView must be set whenever photoEditor
     * exists.
     */
    private fun applyFilterEffect() {
        photoEditor?.apply {
            val filterName = filterAdapter?.filterBeanList?.get(filterAdapter?.selectedPosition ?: 0)?.name ?: ""
            val overlayName = overlayAdapter?.overlayBeanList?.get(overlayAdapter?.selectedPosition ?: 0)?.name ?: ""

            val effectName = "$filterName $overlayName" // Combine names with a space
            parentView!!.setFilterEffect(effectName)
        }

        // The intensity follows the tab visible at the call: 0.7 on Overlay, 0.5 on Filter, and
        // unchanged on Adjustment.
        if (currentTab == "Overlay") {
            binding.photoEditorView.glSurfaceView?.setFilterIntensity(0.7f)
        } else if (currentTab == "Filter") {
            binding.photoEditorView.glSurfaceView?.setFilterIntensity(0.5f)
        }
    }

    /**
     * Reads the selected flag of the current filter and overlay items; whichever flag is set, the
     * same two steps run: the combined effect is applied and the save button is shown.
     */
    private fun applyEdits() {
        val isFilterSelected = filterAdapter?.filterBeanList?.get(filterAdapter?.selectedPosition ?: 0)?.selected ?: false
        val isOverlaySelected = overlayAdapter?.overlayBeanList?.get(overlayAdapter?.selectedPosition ?: 0)?.selected ?: false

        when {
            isFilterSelected -> {
                applyFilterEffect()
                showSaveButton()
            }
            isOverlaySelected -> {
                applyFilterEffect()
                showSaveButton()
            }
            else -> {
                applyFilterEffect()
                showSaveButton()
            }
        }
    }

    /**
     * The native filter code asks for images by asset name; a missing or unreadable asset gives
     * null instead of an exception. The bitmap is recycled once loadImageOK reports it, so it must
     * not be kept after that call.
     */
    private val loadImageCallback = object : CGENativeLibrary.LoadImageCallback {
        override fun loadImage(name: String, arg: Any): Bitmap? {
            var bmp: Bitmap?
            try {
                bmp = assets?.open(name)?.use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                bmp = null
            }

            return bmp
        }

        override fun loadImageOK(bmp: Bitmap, arg: Any) {
            bmp.recycle()
        }
    }

    /**
     * On an IO coroutine it creates an app-named folder under public Pictures, stores the file URI
     * in preferences, and writes the bitmap. It then opens the success screen on the main thread,
     * going through an ad for free users when save ads are on. The media scan runs whether or not
     * the write succeeded.
     */
    fun saveImage(finalImage: Bitmap) {
        CoroutineScope(Dispatchers.IO).launch {

            val fileDestination = (File.separator
                    + resources.getString(R.string.app_name) + File.separator)

            val newDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileDestination)

            Log.i("ExternalStorage", "directory $newDir:")
            if (!newDir.exists()) {
                newDir.mkdirs()
            }

            if (newDir.exists()) {
                // Names carry the save time in milliseconds, so a new save does not reuse the
                // name of an earlier file.
                val newFileName = "Image_" + System.currentTimeMillis() + ".jpg"
                val file = File(newDir, newFileName)
                val fileUri = Uri.fromFile(file)
                if (file.exists()) {
                    runOnUiThread(FileExistsToastRunnable(this@FilterAndAdjustmentActivity, 0))
                    file.delete()
                }
                try {
                    val path = fileUri.toString()
                    // The URI is stored before the bitmap is written, so it stays recorded even
                    // when the write below fails.
                    val sharedPref = getSharedPreferences("IMAGE_PATH", MODE_PRIVATE)
                    with(sharedPref.edit()) {
                        putString("IMAGE_PATH", path)
                        apply()
                    }

                    val fileOutputStream = FileOutputStream(file)

                    // JPEG at quality 90. Any exception from here on, and a write that compress
                    // reports as failed, skips navigation and shows a toast.
                    fileOutputStream.use {
                        if (!finalImage.compress(
                            Bitmap.CompressFormat.JPEG,
                            90,
                            fileOutputStream
                        )) throw IOException("The picture was not written")
                        fileOutputStream.flush()
                    }

                    runCatching {
                        Firebase.analytics.logEvent("SaveImage") {
                            param(FirebaseAnalytics.Param.SCREEN_NAME, "")
                        }
                    }

                    Log.i("ExternalStorage", "Scanned 176:")

                    // Starting activities needs the main thread; the IO coroutine suspends here
                    // until this block returns.
                    withContext(Dispatchers.Main) {

                        val intent = Intent(this@FilterAndAdjustmentActivity, EditSuccessfullyActivity::class.java)
                        // Free users with save ads on go through playAd with the prepared intent.
                        // Its block shows a fail-over interstitial, whose callback starts a fresh
                        // intent and finishes. Everyone else goes straight to the success screen.
                        if (!this@FilterAndAdjustmentActivity.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", MODE_PRIVATE).getBoolean("SUBSCRIPTION_PLAN_VALUE", false) && AppConfig.saveAdsEnabled) {
                            playAd(
                                this@FilterAndAdjustmentActivity,
                                intent
                            ) {
                                showFailOverInterstitialAd(
                                    this@FilterAndAdjustmentActivity,
                                    this@FilterAndAdjustmentActivity
                                ) {
                                    startActivity(
                                        Intent(
                                            this@FilterAndAdjustmentActivity,
                                            EditSuccessfullyActivity::class.java
                                        )
                                    )
                                    finish()
                                }
                            }
                        }else{
                            startActivity(intent)
                            finish()
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    runOnUiThread(FileExistsToastRunnable(this@FilterAndAdjustmentActivity, 1))
                }
                // Scans the file path so the gallery can list the image. It follows the try/catch,
                // so it also runs after a failed write.
                MediaScannerConnection.scanFile(
                    this@FilterAndAdjustmentActivity,
                    arrayOf(file.toString()), null,
                    ScanCompletedListener()
                )
            }
            if (!newDir.exists()) {
                newDir.mkdirs()
            }
        }
    }

}
