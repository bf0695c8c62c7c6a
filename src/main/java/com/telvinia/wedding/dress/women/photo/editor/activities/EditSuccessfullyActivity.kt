/*
 * Shows the finished edited photo, lets the user share it, and offers sheets for picking another
 * suit, with banner, native and interstitial ads around these steps. The photo is read from a URI
 * stored in preferences. It is captured back from the image view, written to one cache JPEG and
 * handed out through a FileProvider URI. The suit sheets list asset folders off the main thread
 * and fill their grids on Main. A picked item is stored under SUITS_PATH before the gallery or
 * camera sheet opens, or before the couple editor starts, and a subscription flag in preferences
 * decides whether locked items need the unlock dialog. onCreate must build the category and couple
 * sheets before suitsSheet or coupleSuitsSheet run, because both use those sheets.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvinia.wedding.dress.women.photo.editor.R
import com.telvinia.wedding.dress.women.photo.editor.ads.Banner
import com.telvinia.wedding.dress.women.photo.editor.ads.showInterstitialAd
import com.telvinia.wedding.dress.women.photo.editor.ads.showQuickInterstitial
import com.telvinia.wedding.dress.women.photo.editor.utils.AssetLoader
import com.telvinia.wedding.dress.women.utils.BitmapUtil
import adjust.FolderAdapter
import analytics.AnalyticsProvider
import base.BaseActivity
import config.AppConfig
import databinding.ActivityEditSuccessfullyBinding
import databinding.AdViewBinding
import com.telvinia.wedding.dress.women.photo.editor.databinding.ThankyouDialogBinding
import app.binding.BottomSheetBinding
import app.binding.CategoryListBinding
import app.binding.ResultUnlockDialogBinding
import app.binding.RatingDialogBinding
import app.binding.SuitListBinding
import listeners.ClickHandler
import listeners.DismissClickListener
import listeners.EditResultClickListener
import listeners.FolderListener
import listeners.RatingChangeListener
import utils.NetworkUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * Hands the generated binding's inflate to BaseActivity, which supplies the binding property used
 * throughout, so the views exist by the time onCreate runs.
 */
class EditSuccessfullyActivity : BaseActivity<ActivityEditSuccessfullyBinding>(ActivityEditSuccessfullyBinding::inflate) {
    /**
     * The lateinit fields set in onCreate can be read safely from any later callback. Reading one
     * before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var mCoupleSuitsBottomSheetBinding: SuitListBinding
    lateinit var mCoupleSuitBottomSheet: BottomSheetDialog
    lateinit var suitsCateBottomSheetBinding: CategoryListBinding
    lateinit var adViewBinding: AdViewBinding
    lateinit var bottomSheetDialog2: BottomSheetDialog
    lateinit var ratingDialogBinding: RatingDialogBinding
    /**
     * galleryActionBottomSheetBinding and galleryActionSheet are reassigned on every call to
     * bottomSheetShowAndClicks or showDialog, so they always refer to the newest sheet.
     */
    lateinit var galleryActionBottomSheetBinding: BottomSheetBinding
    /**
     * Assigned only on a visit where the rating prompt fires, so on other visits this field stays
     * uninitialized.
     */
    lateinit var ratingBottomSheetDialog: BottomSheetDialog
    /**
     * The category sheet is created once in onCreate and reused; suitsSheet only refills its grid
     * and shows it again.
     */
    var sheetDialog: BottomSheetDialog? = null
    lateinit var galleryActionSheet: BottomSheetDialog
    var sheetCount = 0
    var rating = 0
    lateinit var thankYouBottomSheetDialog: BottomSheetDialog
    lateinit var thankYouDialogBinding: ThankyouDialogBinding
    /**
     * FileProvider.getUriForFile throws IllegalArgumentException unless a provider with this
     * authority is declared and its paths cover the cache file.
     */
    val authority = "com.telvinia.wedding.dress.women.photo.editor.provider"
    /**
     * Folder strings in the form suitsSheet takes as folder. coupleSuitsFolder is the one that
     * coupleSuitsSheet lists.
     */
    val asianSuitsPath = "suits/asian"
    val arabicSuitsPath = "suits/arabic"
    val europeanSuitsPath = "suits/european"
    val coupleSuitsFolder = "suits_couple"
    companion object {
        const val shareRequestCode = 0
    }
    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both ad containers are passed their own loading views, so each ad shows its own
        // placeholder while it loads.
        Banner.showBannerMax(this, binding.adView, this, binding.loading.loadingRoot)
        Banner.collapseBannerShow(
            this,
            binding.splashNativeAds,
            this, binding.loadingAdNative.loadingRoot
        )

        // AppConfig keeps the counter outside this activity, so each new instance of this screen
        // adds one to the same value.
        AppConfig.ratingPromptCounter++

        // The rating sheet appears once the counter reaches 2; resetting it to -10 delays the next prompt
        if(AppConfig.ratingPromptCounter >= 2) {
            ratingBottomSheetDialog = BottomSheetDialog(this)
            ratingDialogBinding =
                RatingDialogBinding.inflate(LayoutInflater.from(this))
            ratingBottomSheetDialog.setContentView(ratingDialogBinding.root)
            ratingBottomSheetDialog.show()
            // A button's action is fixed by the pair of listener class and code, not by the code
            // alone, since the same numbers appear in more than one class. For example, code 2
            // here and code 2 on dressBtn go to different classes.
            ratingDialogBinding.buttonLatter.setOnClickListener(EditResultClickListener(this, 2))
            ratingDialogBinding.closeImgBtn.setOnClickListener(EditSuccessfullyBottomSheetListener(this, 4))
            ratingDialogBinding.ratingBar.onRatingBarChangeListener =
                RatingChangeListener(this)
            ratingDialogBinding.buttonRateUs.setOnClickListener(EditResultClickListener(this, 3))
            // Worked through: the visit that shows the sheet sets the counter to -10. The next
            // visits raise it to -9, -8 and so on, so it reaches 2 again and the sheet reappears
            // on the twelfth visit after that.
            AppConfig.ratingPromptCounter = -10
        }
        // The sheet has no list yet. Its grid is filled later by suitsSheet.
        sheetDialog = BottomSheetDialog(this)
        suitsCateBottomSheetBinding = CategoryListBinding.inflate(LayoutInflater.from(this))
        sheetDialog?.setContentView(suitsCateBottomSheetBinding.root)

        binding.dressBtn.setOnClickListener(EditSuccessfullyOptionsListener(this, 2))
        suitsCateBottomSheetBinding.asianButton.setOnClickListener(
            EditResultClickListener(this, 1)
        )
        suitsCateBottomSheetBinding.arabicButton.setOnClickListener(
            EditSuccessfullyBottomSheetListener(this, 3)
        )
        suitsCateBottomSheetBinding.europeanButton.setOnClickListener(EditSuccessfullyOptionsListener(this, 3))

        // The couple sheet starts empty. coupleSuitsSheet fills and shows it.
        mCoupleSuitBottomSheet = BottomSheetDialog(this)
        mCoupleSuitsBottomSheetBinding =
            SuitListBinding.inflate(LayoutInflater.from(this))
        mCoupleSuitBottomSheet.setContentView(mCoupleSuitsBottomSheetBinding.root)

        // The shown image is whatever URI string is stored under IMAGE_PATH, in the preferences
        // file of the same name. Only the read and parse sit inside runCatching, and setImageURI
        // runs in onSuccess.
        runCatching {
            Uri.parse(getSharedPreferences("IMAGE_PATH", Context.MODE_PRIVATE).getString("IMAGE_PATH", ""))
        }.onSuccess {
            binding.mainIV.setImageURI(it)
        }.onFailure {
            Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show()
        }
        binding.whatsAppBtn.setOnClickListener(
            EditSuccessfullyBottomSheetListener(this, 0)
        )

        binding.instaBtn.setOnClickListener(
            EditSuccessfullyOptionsListener(this, 0)
        )
        binding.fbBtn.setOnClickListener(
            EditResultClickListener(this, 0)
        )
        binding.coupleBtn.setOnClickListener(
            EditSuccessfullyBottomSheetListener(this, 1)
        )
        binding.homeBtn.setOnClickListener(
            EditSuccessfullyOptionsListener(this, 1)
        )
        // Setting even an empty listener makes the view clickable, so taps on the share area are
        // consumed there and don't reach views behind it.
        binding.shareLayout.setOnClickListener {
            // Clicks on the share area itself do nothing
        }

        // Wrapped so that a failure getting the analytics provider or logging the event can't stop
        // onCreate.
        runCatching {
            val analytics = AnalyticsProvider.get()
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME,"")
            analytics.logEvent("EditSuccessfullyActivity",params)
        }

        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is started. Because it is enabled, every system back goes through it.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        binding.shareBtn.setOnClickListener(EditSuccessfullyBottomSheetListener(this, 2))
        // Clears the bitmap held on AssetLoader once this screen is set up, so later readers find
        // null until something sets it again.
        AssetLoader.cachedBitmap = null
    }

    /**
     * A property initializer, so it already exists at construction, before onCreate registers it.
     * After the interstitial's completion block, the dashboard starts and finishAffinity closes
     * this activity and the ones under it in the task.
     */
    val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            showInterstitialAd(this@EditSuccessfullyActivity, this@EditSuccessfullyActivity) {
                startActivity(Intent(this@EditSuccessfullyActivity, DashboardActivity::class.java))
                finishAffinity()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and detaches whatever native ad views were added to the
        // container.
        binding.splashNativeAds.removeAllViews()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, not just on creation. NoInternetActivity opens on top without
        // finishing this one, so coming back triggers the check again.
        if (NetworkUtils.isConnected(this).not()) {
            val intent = Intent(this@EditSuccessfullyActivity, NoInternetActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Captures the image view, then saves and shares it, all on Main, where views are drawn and
     * startActivity and Toast must run. A null bitmap or a failed capture ends here without any
     * message, and so does a failed write.
     */
    fun createBitmap(appPackageName: String) {
        CoroutineScope(Dispatchers.Main).launch {
            runCatching {
                BitmapUtil.getBitmap(binding.mainIV)
            }.onSuccess {
                // A null bitmap skips sharing entirely. If saving fails, return@launch leaves the
                // coroutine before any intent is built.
                it?.let { bitmap ->
                    val imageUri: Uri = saveBitmapToUri(bitmap) ?: return@launch
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    // setPackage limits the intent to one app. If that app is missing,
                    // startActivity throws ActivityNotFoundException, which the toast below
                    // reports.
                    shareIntent.setPackage(appPackageName)
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
                    shareIntent.type = "image/*"
                    // The receiving app can only open the content URI from the FileProvider
                    // because of this read grant.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    try {
                        startActivity(shareIntent)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(
                            this@EditSuccessfullyActivity,
                            "Application have not been installed.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Every share writes the same cache file, so each capture overwrites the previous one. A write
     * failure is printed and gives null, so no URI of a broken file is shared.
     */
    private fun saveBitmapToUri(bitmap: Bitmap): Uri? {
        val file = File(cacheDir, "shareImage.jpg")
        try {
            val out: OutputStream = FileOutputStream(file)
            // use closes the stream whether compress succeeds or throws, so the file handle never
            // stays open.
            out.use {
                // compress gives false instead of throwing when the write fails (e.g. a full disk).
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) throw IOException("The picture was not written")
                out.flush()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        // Turns the cache file into a content URI under authority; the raw file path would not be
        // readable by other apps.
        return FileProvider.getUriForFile(this, authority, file)
    }

    /**
     * Reached after SUITS_PATH has been written, from unlockDialog and from both branches of
     * suitsSheet's click handler. Its buttons get code 4. showDialog builds the same sheet with
     * code 5.
     */
    private fun bottomSheetShowAndClicks() {
        galleryActionSheet = BottomSheetDialog(this)
        val sheetView= layoutInflater.inflate(R.layout.bottom_sheet_layout,null)

        galleryActionSheet.setContentView(sheetView)
        galleryActionBottomSheetBinding = BottomSheetBinding.inflate(LayoutInflater.from(this))
        galleryActionSheet.setContentView(galleryActionBottomSheetBinding.root)

        val frameLayout = galleryActionBottomSheetBinding.bottomSheetAdFrame
        val loadingRoot = galleryActionBottomSheetBinding.loadingAdNative.loadingRoot
        // The empty block passed to showReactBanner means nothing else happens here when that call
        // invokes it.
        Banner.showReactBanner(this, frameLayout, this, loadingRoot) { }
        galleryActionSheet.show()
        galleryActionBottomSheetBinding.galleryButton.setOnClickListener(EditSuccessfullyOptionsListener(this, 4))
        galleryActionBottomSheetBinding.cameraButton.setOnClickListener(EditResultClickListener(this, 4))

    }

    /**
     * Appends this app's package name to the given prefix. A prefix ending in "id=" gives a URI
     * that ends with the package name.
     */
    fun packageWrapper(uriPrefix: String): Intent {
        val uri = Uri.parse(uriPrefix + getPackageName())
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the opened activity out of the back stack. MULTIPLE_TASK with
        // NEW_DOCUMENT opens it in a task of its own.
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        )
        return goToMarket
    }

    /**
     * Same sheet as bottomSheetShowAndClicks, but both buttons carry code 5, so a listener can
     * tell which entry path opened it.
     */
    fun showDialog() {
        galleryActionSheet = BottomSheetDialog(this)
        val sheetView= layoutInflater.inflate(R.layout.bottom_sheet_layout,null)

        galleryActionSheet.setContentView(sheetView)
        galleryActionBottomSheetBinding = BottomSheetBinding.inflate(LayoutInflater.from(this))
        galleryActionSheet.setContentView(galleryActionBottomSheetBinding.root)

        val frameLayout = galleryActionBottomSheetBinding.bottomSheetAdFrame
        val loadingRoot = galleryActionBottomSheetBinding.loadingAdNative.loadingRoot
        Banner.showReactBanner(this, frameLayout, this, loadingRoot) { }
        galleryActionSheet.show()
        galleryActionBottomSheetBinding.galleryButton.setOnClickListener(EditSuccessfullyOptionsListener(this, 5))
        galleryActionBottomSheetBinding.cameraButton.setOnClickListener(EditResultClickListener(this, 5))
    }

    /**
     * Lists folder on the IO dispatcher, then switches to Main to show the category sheet and
     * attach a fresh adapter. The colour block at the end runs at once on the calling thread, so
     * the chosen tab is highlighted before the list arrives. A failed listing leaves the sheet
     * unopened.
     */
    fun suitsSheet(category: Int, folder: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                AssetLoader.listAssets(this@EditSuccessfullyActivity, folder)
            }.onSuccess {
                // Copies the listed names into a mutable list so shuffle doesn't touch the array
                // that was returned. Names a, b, c may come out as c, a, b, so each opening shows
                // a new order. A null listing stays null and is passed to the adapter that way.
                val filesList = it?.toList()?.toMutableList()?.apply { shuffle() }
                withContext(Dispatchers.Main) {
                    // The sheet is shown before its adapter is set, so it can appear briefly with
                    // the previous grid or none.
                    sheetDialog?.show()
                    val adapter = FolderAdapter(
                        this@EditSuccessfullyActivity,
                        folder,
                        filesList, getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", MODE_PRIVATE).getBoolean("SUBSCRIPTION_PLAN_VALUE", false),
                        object : FolderListener {
                            override fun onClick(item: String, isLocked: Boolean) {
                                sheetDialog?.dismiss()
                                // Three outcomes: a locked item without a subscription opens the
                                // unlock dialog; a locked item with a subscription saves the path
                                // and opens the gallery sheet right away; an unlocked item shows a
                                // quick interstitial first and does the same in its completion
                                // block.
                                if (isLocked) {
                                    if (!getSharedPreferences(
                                            "SUBSCRIPTION_PLAN_VALUE",
                                            MODE_PRIVATE
                                        ).getBoolean("SUBSCRIPTION_PLAN_VALUE", false)
                                    ) {
                                        val dialog = Dialog(this@EditSuccessfullyActivity)
                                        val dialogBinding = ResultUnlockDialogBinding.inflate(
                                            LayoutInflater.from(this@EditSuccessfullyActivity)
                                        )
                                        // requestFeature must come before setContentView; Android
                                        // throws if it is called after content is added.
                                        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
                                        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                        // Not cancelable, so back and outside taps don't close it;
                                        // only its own buttons do.
                                        dialog.setCancelable(false)
                                        dialog.setContentView(dialogBinding.root)
                                        // Width is 90% of the screen, so 1080 px gives 972 px. If
                                        // resources is null the dialog keeps its default size.
                                        val dialogWidth = resources?.displayMetrics?.let { metrics ->
                                            (metrics.widthPixels * 0.9).toInt()
                                        }
                                        if (dialogWidth != null) {
                                            dialog.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                                        }
                                        dialog.show()
                                        dialogBinding.unlockButton.setOnClickListener(
                                            UnlockDialogListener(
                                                this@EditSuccessfullyActivity,
                                                item,
                                                dialog
                                            )
                                        )
                                        dialogBinding.closeButton.setOnClickListener(
                                            ClickHandler(
                                                dialog,
                                                2
                                            )
                                        )
                                    } else {
                                        getSharedPreferences("SUITS_PATH", MODE_PRIVATE).edit {
                                            putString("SUITS_PATH", item)
                                        }
                                        bottomSheetShowAndClicks()
                                    }
                                } else {
                                    showQuickInterstitial(
                                        this@EditSuccessfullyActivity, this@EditSuccessfullyActivity
                                    ) {
                                        getSharedPreferences(
                                            "SUITS_PATH",
                                            MODE_PRIVATE
                                        ).edit {
                                            // Saved inside the interstitial callback, so the path
                                            // is written only once the ad flow hands control back.
                                            putString("SUITS_PATH", item)
                                        }
                                        bottomSheetShowAndClicks()
                                    }
                                }
                            }
                        })
                    suitsCateBottomSheetBinding.stickerList.adapter = adapter
                    // A three-column grid, created again on each call together with the adapter.
                    suitsCateBottomSheetBinding.stickerList.layoutManager =
                        GridLayoutManager(this@EditSuccessfullyActivity, 3)
                }
            }
        }
        // Exactly one of the three buttons is coloured purple_mix and the others grey. Any
        // category other than 1, 2 or 3 leaves the colours as they were.
        when (category) {
            1 -> {
                suitsCateBottomSheetBinding.asianButton.setTextColor(
                    ContextCompat.getColor(this, R.color.purple_mix)
                )
                suitsCateBottomSheetBinding.arabicButton.setTextColor(
                    ContextCompat.getColor(this, R.color.grey)
                )
                suitsCateBottomSheetBinding.europeanButton.setTextColor(
                    ContextCompat.getColor(this, R.color.grey)
                )
            }

            2 -> {
                suitsCateBottomSheetBinding.asianButton.setTextColor(
                    ContextCompat.getColor(this, R.color.grey)
                )
                suitsCateBottomSheetBinding.arabicButton.setTextColor(
                    ContextCompat.getColor(this, R.color.purple_mix)
                )
                suitsCateBottomSheetBinding.europeanButton.setTextColor(
                    ContextCompat.getColor(this, R.color.grey)
                )
            }

            3 -> {
                suitsCateBottomSheetBinding.asianButton.setTextColor(
                    ContextCompat.getColor(this, R.color.grey)
                )
                suitsCateBottomSheetBinding.arabicButton.setTextColor(
                    ContextCompat.getColor(this, R.color.grey)
                )
                suitsCateBottomSheetBinding.europeanButton.setTextColor(
                    ContextCompat.getColor(this, R.color.purple_mix)
                )
            }
        }
    }

    /**
     * Works like suitsSheet, but it always lists coupleSuitsFolder, sets the adapter before
     * showing the sheet, and leads to the couple editor instead of the gallery sheet.
     */
    fun coupleSuitsSheet() {
        lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                AssetLoader.listAssets(this@EditSuccessfullyActivity, coupleSuitsFolder)
            }.onSuccess {
                val filesList = it?.toList()?.toMutableList()?.apply { shuffle() }
                withContext(Dispatchers.Main) {
                    val adapter = FolderAdapter(
                        this@EditSuccessfullyActivity,
                        coupleSuitsFolder,
                        filesList,
                        getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", MODE_PRIVATE).getBoolean(
                            "SUBSCRIPTION_PLAN_VALUE", false
                        ),
                        object : FolderListener {
                            override fun onClick(item: String, isLocked: Boolean) {
                                // Written on every click before the lock check, so even a locked
                                // item that is never unlocked stays stored as SUITS_PATH.
                                getSharedPreferences("SUITS_PATH", MODE_PRIVATE).edit {
                                    putString("SUITS_PATH", item)
                                }
                                mCoupleSuitBottomSheet.dismiss()
                                // The application context only names the target component. The
                                // intent is launched from this activity, so it joins the current
                                // task.
                                val intent = Intent(
                                    this@EditSuccessfullyActivity.applicationContext,
                                    SuitEditCoupleActivity::class.java
                                )
                                if (!getSharedPreferences(
                                        "SUBSCRIPTION_PLAN_VALUE",
                                        MODE_PRIVATE
                                    ).getBoolean("SUBSCRIPTION_PLAN_VALUE", false)
                                ) {
                                    // The dialog's close button uses DismissClickListener with
                                    // code 0, while suitsSheet's dialog uses ClickHandler with
                                    // code 2.
                                    if (isLocked) {
                                        val dialog = Dialog(this@EditSuccessfullyActivity)
                                        val dialogBinding = ResultUnlockDialogBinding.inflate(
                                            LayoutInflater.from(this@EditSuccessfullyActivity)
                                        )
                                        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
                                        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                        dialog.setCancelable(false)
                                        dialog.setContentView(dialogBinding.root)
                                        val dialogWidth = resources?.displayMetrics?.let { metrics ->
                                            (metrics.widthPixels * 0.9).toInt()
                                        }
                                        if (dialogWidth != null) {
                                            dialog.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                                        }
                                        dialog.show()
                                        dialogBinding.unlockButton.setOnClickListener(
                                            UnlockCoupleDialogListener(
                                                this@EditSuccessfullyActivity,
                                                item,
                                                dialog,
                                                intent
                                            )
                                        )
                                        dialogBinding.closeButton.setOnClickListener(
                                            DismissClickListener(
                                                dialog,
                                                0
                                            )
                                        )
                                    } else {
                                        startActivity(intent)
                                    }
                                } else {
                                    this@EditSuccessfullyActivity.startActivity(intent)
                                }
                            }
                        })
                    mCoupleSuitsBottomSheetBinding.stickerList.adapter = adapter
                    mCoupleSuitsBottomSheetBinding.stickerList.layoutManager =
                        GridLayoutManager(this@EditSuccessfullyActivity, 3)
                    mCoupleSuitBottomSheet.show()
                }
            }
        }
    }

    fun shareFile() {
        CoroutineScope(Dispatchers.Main).launch {
            runCatching {
                BitmapUtil.getBitmap(binding.mainIV)
            }.onSuccess {
                val imageUri =
                    it?.let { bitmap -> saveBitmapToUri(bitmap) } ?: return@launch
                // Create a shareIntent with the path of the image to be shared.
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "image/*"
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
                this@EditSuccessfullyActivity.startActivity(
                    Intent.createChooser(
                        shareIntent,
                        "Share With"
                    )
                )
            }
        }
    }

    /**
     * Saves the chosen item as SUITS_PATH, closes the unlock dialog, then opens the gallery and
     * camera sheet, ending where a subscribed pick in suitsSheet ends.
     */
    fun unlockDialog(
        context: Context,
        item: String,
        dialog: Dialog
    ) {
        context.getSharedPreferences("SUITS_PATH", Context.MODE_PRIVATE).edit {
            putString("SUITS_PATH", item)
        }
        dialog.dismiss()
        bottomSheetShowAndClicks()
    }

    /**
     * The item was already saved when it was clicked in coupleSuitsSheet. Writing it again stores
     * the same value before the dialog closes and the couple editor intent starts from context.
     */
    fun unlockDialogCouple(
        context: Context,
        item: String,
        dialog: Dialog,
        intent: Intent
    ) {
        context.getSharedPreferences("SUITS_PATH", Context.MODE_PRIVATE).edit {
            putString("SUITS_PATH", item)
        }
        dialog.dismiss()
        context.startActivity(intent)
    }
}
