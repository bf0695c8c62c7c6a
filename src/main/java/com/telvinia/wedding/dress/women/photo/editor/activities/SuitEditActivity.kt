/*
 * Runs a photo-composition screen where the user's photo, taken from AppConfig.selectedBitmap,
 * sits between a background layer and a suit overlay, and the user swaps each layer by picking an
 * asset from a bottom-sheet grid. Asset folders are listed on the IO dispatcher, shuffled and
 * handed to FolderAdapter or PreviewAdapter. Their FolderListener clicks pass through the ad
 * helpers before Glide loads the chosen path into the matching ImageView. Subscription status is
 * read from the SUBSCRIPTION_PLAN_VALUE preference at each decision point. It decides whether
 * premium suits need the unlock dialog and whether Next shows an ad. Next snapshots the composed
 * layout for EditorActivity, while system back, the back button and the discard sheet all lead
 * towards DashboardActivity.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telvinia.wedding.dress.women.databinding.ActivitySuitEditBinding
import app.binding.CategoryListBinding
import app.binding.QuitEditingDialogBinding
import app.binding.SheetListBinding
import com.telvinia.wedding.dress.women.databinding.UnlockDialogBinding
import com.telvinia.wedding.dress.women.photo.editor.R
import adjust.FolderAdapter
import adjust.PreviewAdapter
import com.telvinia.wedding.dress.women.photo.editor.ads.Banner
import com.telvinia.wedding.dress.women.photo.editor.ads.showCountedInterstitialAd
import com.telvinia.wedding.dress.women.photo.editor.ads.showAdDialog
import com.telvinia.wedding.dress.women.photo.editor.ads.showQuickInterstitial
import com.telvinia.wedding.dress.women.photo.editor.ads.showRewardedInterstitial
import analytics.AnalyticsProvider
import com.telvinia.wedding.dress.women.photo.editor.utils.AssetLoader
import base.BaseActivity
import config.AppConfig
import listeners.FolderListener
import utils.NetworkUtils
import com.telvinia.wedding.dress.women.utils.BitmapUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SuitEditActivity : BaseActivity<ActivitySuitEditBinding>(ActivitySuitEditBinding::inflate) {

    /**
     * Binding for the category sheet, inflated once in onCreate and reused, so each suitsSheet
     * call only swaps the grid adapter and the tab colours.
     */
    private lateinit var suitsCateBottomSheetBinding: CategoryListBinding
    /**
     * Shared by every bgSheet call; its content view is replaced with a freshly inflated
     * SheetListBinding each time the sheet opens.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Recreated with a new binding on every discardDialog call rather than reused.
     */
    var discardBottomSheet: BottomSheetDialog? = null
    private lateinit var bottomSheetDiscardDialogBinding: QuitEditingDialogBinding
    /**
     * Holds the category sheet; it is created in onCreate before any button can call suitsSheet,
     * which relies on it to show and dismiss.
     */
    private var suitsBottomSheet: BottomSheetDialog? = null
    /**
     * Asset folder paths passed both to AssetLoader.listAssets and to FolderAdapter; the main suit
     * button and the Asian tab both open the first one.
     */
    val asianSuitsFolder = "suits/asian"
    val arabicSuitsFolder = "suits/arabic"
    val europeanSuitsFolder = "suits/european"
    /**
     * Counts background picks since the last counted interstitial; bgSheet shows how it resets.
     */
    private var bgSelectCount = 0

    /**
     * Enabled from creation, so every system back gesture opens the discard sheet instead of
     * closing the screen directly.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            discardDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Banner.showBanner(this, binding.adView, this, binding.loading.loadingRoot)

        // Analytics failures are swallowed so they cannot stop the screen from being built.
        runCatching {
            AnalyticsProvider.get().logEvent("SuitsEditActivity", Bundle().apply {
                putString(
                    "screen_name",
                    ""
                )
            })
        }

        // Starts the photo and default background loads; these touch only finalImage and
        // background on the main binding, not the sheets created below.
        loadPhotoAndBackground()
        bottomSheetDialog = BottomSheetDialog(this)
        suitsBottomSheet = BottomSheetDialog(this)
        suitsCateBottomSheetBinding = CategoryListBinding.inflate(LayoutInflater.from(this))
        // The content is set once here; suitsSheet later only fills stickerList and recolours the
        // tabs.
        suitsBottomSheet?.setContentView(suitsCateBottomSheetBinding.root)

        binding.suitBtn.setOnClickListener { suitsSheet(1, asianSuitsFolder) }

        suitsCateBottomSheetBinding.asianButton.setOnClickListener {
            suitsSheet(1, asianSuitsFolder)
        }

        suitsCateBottomSheetBinding.arabicButton.setOnClickListener {
            suitsSheet(
                2,
                arabicSuitsFolder
            )
        }

        suitsCateBottomSheetBinding.europeanButton.setOnClickListener {
            suitsSheet(3, europeanSuitsFolder)
        }

        // The on-screen back button shares the discard flow with system back.
        binding.backBtn.setOnClickListener { discardDialog() }

        binding.bgBtn.setOnClickListener {
            bgSheet()
        }

        // Restore the previously chosen suit
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                // Reads the suit URI saved under the SUITS_PATH preference and loads it into the
                // suit layer. runCatching catches only exceptions thrown while the request is
                // built; a failed load arrives in onLoadFailed and shows a toast.
                Glide.with(this@SuitEditActivity)
                    .asBitmap()
                    .load(
                        Uri.parse(
                            getSharedPreferences("SUITS_PATH", MODE_PRIVATE).getString(
                                "SUITS_PATH",
                                ""
                            )
                        )
                    )
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // Glide delivers the result through this target, and the view is
                            // touched only inside runOnUiThread.
                            runOnUiThread { binding.suits.setImageBitmap(resource) }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            runOnUiThread {
                                Toast.makeText(this@SuitEditActivity, "Please try again", Toast.LENGTH_SHORT).show()
                            }
                        }
                    })
            }
        }

        binding.nextBtn.setOnClickListener {
            CoroutineScope(Dispatchers.Main).launch {
                runCatching {
                    // The composed layout is rendered on the main thread. The result reaches the
                    // next screen through AppConfig.selectedBitmap, not the Intent; the Intent
                    // extra carries only the value 1.
                    BitmapUtil.getBitmap(binding.mainStickerConstraint)
                }.onSuccess { bitmap ->
                    AppConfig.selectedBitmap = bitmap
                    withContext(Dispatchers.Main) {
                        val intent = Intent(this@SuitEditActivity, EditorActivity::class.java)
                        intent.putExtra("image", 1)
                        // Subscribers skip the interstitial and this screen finishes itself. For
                        // everyone else, showAdDialog receives the Intent and decides
                        // when it starts.
                        if (!getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", MODE_PRIVATE)
                                .getBoolean("SUBSCRIPTION_PLAN_VALUE", false)
                        ) {
                            showAdDialog(this@SuitEditActivity, this@SuitEditActivity, intent)
                        } else {
                            startActivity(intent)
                            finish()
                        }
                    }
                }.onFailure {
                    // Any exception from rendering the layout ends here, so nothing is stored in
                    // AppConfig and no screen is started.
                    withContext(Dispatchers.Main) {
                        Toast.makeText(this@SuitEditActivity, "Please try again", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        // Registered with this activity as lifecycle owner, so the callback takes part only while
        // the activity is at least started.
        onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the banner views from their container before the collection requests below.
        binding.adView.removeAllViews()
        // Finalization and collection are only requested. Exception and OutOfMemoryError from
        // these calls are caught and ignored, so they do not propagate out of onDestroy.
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
        // Checked on every resume. The offline screen is started on top without finishing this
        // one, so returning here runs the check again.
        if (!NetworkUtils.isConnected(this)) {
            startActivity(Intent(this, NoInternetActivity::class.java))
        }
    }

    /**
     * Loads the user's photo from AppConfig.selectedBitmap and a default asset background. With no photo, the
     * screen shows a toast and finishes.
     */
    private fun loadPhotoAndBackground() {
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                // runCatching wraps only the read of the shared field; the photo must already be
                // set there when this screen starts.
                AppConfig.selectedBitmap
            }.onSuccess { bitmap ->
                if (bitmap == null) {
                    runOnUiThread {
                        Toast.makeText(this@SuitEditActivity, "Please try again", Toast.LENGTH_SHORT).show()
                    }
                    // finish() does not leave this block: the image view below is still set, and
                    // the default background still loads.
                    finish()
                }
                runOnUiThread { binding.finalImage.setImageBitmap(bitmap) }
            }
            // The default background is the bundled asset background/9.webp, taken from the same
            // folder that bgSheet lists.
            Glide.with(this@SuitEditActivity)
                .asBitmap()
                .load(Uri.parse("file:///android_asset/background/9.webp"))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        runOnUiThread { binding.background.setImageBitmap(resource) }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        runOnUiThread {
                            Toast.makeText(this@SuitEditActivity, "Please try again", Toast.LENGTH_SHORT).show()
                        }
                    }
                })
        }
    }

    /**
     * Builds a new bottom sheet and binding on each call, loads a banner into it and wires its two
     * buttons. Cancel only closes the sheet. Discard shows a quick interstitial and, in its
     * callback, opens DashboardActivity and calls finishAffinity, which finishes this screen and
     * the activities below it in the task that share its affinity.
     */
    fun discardDialog() {
        discardBottomSheet = BottomSheetDialog(this)
        bottomSheetDiscardDialogBinding = QuitEditingDialogBinding.inflate(LayoutInflater.from(this))

        discardBottomSheet?.setContentView(bottomSheetDiscardDialogBinding.root)
        bottomSheetDiscardDialogBinding.let {
            // The banner callback is empty, so the sheet is shown whatever the ad outcome.
            Banner.showReactBanner(this, it.bottomSheetAdFrame, this, it.loadingAdBanner.loadingRoot) { }
        }

        discardBottomSheet?.show()

        bottomSheetDiscardDialogBinding.cancelButton.setOnClickListener { discardBottomSheet?.dismiss() }

        bottomSheetDiscardDialogBinding.discardText.setOnClickListener {
            discardBottomSheet?.dismiss()
            showQuickInterstitial(this, this) {
                startActivity(Intent(this, DashboardActivity::class.java))
                finishAffinity()
            }
        }
    }

    /**
     * Lists the background assets on the IO dispatcher, then on the main thread rebuilds the
     * shared sheet as a three-column grid. If listing throws, no sheet opens, because there is no
     * onFailure branch. A null listing gives the adapter a null list.
     */
    fun bgSheet() {
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                AssetLoader.listAssets(this@SuitEditActivity, "background")
            }.onSuccess { files ->
                withContext(Dispatchers.Main) {
                    val sheetBinding = SheetListBinding.inflate(LayoutInflater.from(this@SuitEditActivity))
                    bottomSheetDialog.setContentView(sheetBinding.root)
                    // Shuffled on each opening, so the grid order changes between openings.
                    val backgrounds = files?.toList()?.toMutableList()?.apply { shuffle() }
                    val adapter = PreviewAdapter(
                        this@SuitEditActivity,
                        "background",
                        backgrounds,
                        object : FolderListener {
                            override fun onClick(item: String, isPremium: Boolean) {
                                bottomSheetDialog.dismiss()
                                // Every third background pick shows an interstitial first
                                if (++bgSelectCount >= 3) {
                                    // The count resets only inside the ad callback, together with
                                    // applying the background. For example, picks 1 and 2 apply at
                                    // once; pick 3 raises the count to 3 and goes through the ad
                                    // first. If the callback never runs, the count stays at 3 or
                                    // more, and the next pick tries the ad again.
                                    showCountedInterstitialAd(this@SuitEditActivity, this@SuitEditActivity) {
                                        setBackgroundImage(item)
                                        bgSelectCount = 0
                                    }
                                } else {
                                    setBackgroundImage(item)
                                }
                            }
                        })
                    sheetBinding.stickerList.adapter = adapter
                    sheetBinding.stickerList.layoutManager = GridLayoutManager(this@SuitEditActivity, 3)
                    bottomSheetDialog.show()
                }
            }
        }
    }

    /**
     * Loads a picked path into the background layer. The string is parsed as a URI and passed to
     * Glide as is. A failed load shows a toast and leaves the previous background in place.
     */
    private fun setBackgroundImage(imagePath: String) {
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                Glide.with(this@SuitEditActivity)
                    .asBitmap()
                    .load(Uri.parse(imagePath))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            runOnUiThread { binding.background.setImageBitmap(resource) }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            runOnUiThread {
                                Toast.makeText(this@SuitEditActivity, "Please try again", Toast.LENGTH_SHORT).show()
                            }
                        }
                    })
            }
        }
    }

    /**
     * Uses the same Glide pipeline as setBackgroundImage but targets the suit overlay; every suit
     * pick ends here, whether premium or free.
     */
    fun setSelectedImage(imagePath: String) {
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                Glide.with(this@SuitEditActivity)
                    .asBitmap()
                    .load(Uri.parse(imagePath))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            runOnUiThread { binding.suits.setImageBitmap(resource) }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            runOnUiThread {
                                Toast.makeText(this@SuitEditActivity, "Please try again", Toast.LENGTH_SHORT).show()
                            }
                        }
                    })
            }
        }
    }

    /**
     * Shows a modal unlock dialog that cannot be cancelled, so only its two buttons close it. The
     * suit is applied only when showRewardedInterstitial invokes its callback; Cancel drops the
     * pick.
     */
    private fun unlockDialog(item: String) {
        val dialog = Dialog(this)
        val dialogBinding = UnlockDialogBinding.inflate(LayoutInflater.from(this))
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.setContentView(dialogBinding.root)
        // The dialog width is 90% of the screen width, so 1080 px gives 972 px, and the height
        // wraps its content. If the metrics are unavailable, the dialog keeps its default layout.
        val width = resources?.displayMetrics?.let { (it.widthPixels * 0.9).toInt() }
        if (width != null) {
            dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        dialog.show()
        dialogBinding.watchAdBtn.setOnClickListener {
            showRewardedInterstitial(this, this) {
                dialog.dismiss()
                setSelectedImage(item)
            }
        }
        dialogBinding.cancelBtn.setOnClickListener { dialog.dismiss() }
    }

    /**
     * type picks the highlighted tab (1 Asian, 2 Arabic, 3 European), and any other value leaves
     * the colours unchanged; path is the asset folder to list. The colours change at once on the
     * calling thread. The sheet is shown and its adapter swapped only after listing finishes on
     * the IO dispatcher.
     */
    fun suitsSheet(type: Int, path: String) {
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                AssetLoader.listAssets(this@SuitEditActivity, path)
            }.onSuccess { files ->
                val suits = files?.toList()?.toMutableList()?.apply { shuffle() }
                withContext(Dispatchers.Main) {
                    suitsBottomSheet?.show()
                    // The adapter gets the subscription flag as read now, while the click handler
                    // reads it again when the click happens.
                    val adapter = FolderAdapter(
                        this@SuitEditActivity,
                        path,
                        suits,
                        getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", MODE_PRIVATE)
                            .getBoolean("SUBSCRIPTION_PLAN_VALUE", false),
                        object : FolderListener {
                            override fun onClick(item: String, isPremium: Boolean) {
                                suitsBottomSheet?.dismiss()
                                // A premium suit for a non-subscriber opens unlockDialog, and a
                                // premium suit for a subscriber is applied at once. Any free suit
                                // goes through a quick interstitial first, even for subscribers.
                                if (isPremium) {
                                    if (!getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", MODE_PRIVATE)
                                            .getBoolean("SUBSCRIPTION_PLAN_VALUE", false)
                                    ) {
                                        unlockDialog(item)
                                    } else {
                                        setSelectedImage(item)
                                    }
                                } else {
                                    showQuickInterstitial(this@SuitEditActivity, this@SuitEditActivity) {
                                        setSelectedImage(item)
                                    }
                                }
                            }
                        })
                    suitsCateBottomSheetBinding.stickerList.adapter = adapter
                    suitsCateBottomSheetBinding.stickerList.layoutManager = GridLayoutManager(this@SuitEditActivity, 3)
                }
            }
        }

        val europeanButton = suitsCateBottomSheetBinding.europeanButton
        val arabicButton = suitsCateBottomSheetBinding.arabicButton
        val asianButton = suitsCateBottomSheetBinding.asianButton

        // Highlight the selected category
        if (type == 1) {
            asianButton.setTextColor(ContextCompat.getColor(this, R.color.purple_mix))
            arabicButton.setTextColor(ContextCompat.getColor(this, R.color.grey))
            europeanButton.setTextColor(ContextCompat.getColor(this, R.color.grey))
        } else if (type == 2) {
            asianButton.setTextColor(ContextCompat.getColor(this, R.color.grey))
            arabicButton.setTextColor(ContextCompat.getColor(this, R.color.purple_mix))
            europeanButton.setTextColor(ContextCompat.getColor(this, R.color.grey))
        } else if (type == 3) {
            asianButton.setTextColor(ContextCompat.getColor(this, R.color.grey))
            arabicButton.setTextColor(ContextCompat.getColor(this, R.color.grey))
            europeanButton.setTextColor(ContextCompat.getColor(this, R.color.purple_mix))
        }
    }

}
