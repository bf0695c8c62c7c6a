/*
 * Callbacks and sheet builders that the dashboard runs once an ad step has finished. Each callback
 * class is a (Boolean) -> Unit that ignores its argument and performs one dashboard action, so it
 * can be handed to an ad call as the code to run afterwards. showDialogLoad wires the photo
 * sheet's two buttons and shows the sheet on the main thread. coupleSuitsSheet lists the assets on
 * the caller's dispatcher and then builds the grid sheet on the main thread. A pick is saved in
 * preferences before either the editor opens or the unlock dialog shows.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import adjust.FolderAdapter
import app.binding.ResultUnlockDialogBinding
import app.binding.SuitListBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telvinia.wedding.dress.women.photo.editor.utils.AssetLoader
import listeners.DismissClickListener
import listeners.FolderListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.openPermissionSettings

/** After the drawer's interstitial: the photo sheet opens from the drawer. */
class DashboardDrawerEditCallback(private val activity: DashboardActivity) : (Boolean) -> Unit {
    /**
     * The flag is not read, so feature 2 opens with cameraWithGallery whether or not an ad showed.
     */
    override fun invoke(shown: Boolean) = activity.openFeature(2, activity.cameraWithGallery)
}

/** After the edit button's interstitial: the photo sheet opens. */
fun editPhotoAdCallback(activity: DashboardActivity): (Boolean) -> Unit = { activity.openFeature(1, activity.featureSource) }

/** After the interstitial: the app's settings page, where permissions are granted. */
class DashboardSettingsCallback(private val activity: DashboardActivity) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) = activity.openPermissionSettings()
}

/** The photo sheet's banner needs nothing done once it is known whether it shows. */
object ShowDialogBannerCallback : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {}
}

/** Shows the photo sheet that DashboardSheetClickListener built, with its camera and gallery buttons. */
suspend fun showDialogLoad(activity: DashboardActivity) = withContext(Dispatchers.Main) {
    // The listeners are set again on each call and replace the previous ones; action 0 is the
    // gallery button and 1 the camera button.
    activity.galleryActionBottomSheetBinding.galleryButton.setOnClickListener(DashboardSheetClickListener(activity, 0))
    activity.galleryActionBottomSheetBinding.cameraButton.setOnClickListener(DashboardSheetClickListener(activity, 1))
    // When galleryActionSheet is null, the buttons are still wired but nothing is shown.
    activity.galleryActionSheet?.show()
}

/** After the rewarded ad: the unlocked item's screen opens. */
class DashboardUnlockCallback(
    private val activity: DashboardActivity,
    private val item: String,
    private val intent: Intent?
) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        // A null intent means nothing starts.
        intent?.let { activity.startActivity(it) }
    }
}

/**
 * The dashboard's couple suits sheet: the couple suits from the assets in a grid; a pick is kept as
 * SUITS_PATH and opens SuitEditCoupleActivity, a locked one for an unpaid user only after the
 * unlock dialog's rewarded ad.
 */
suspend fun coupleSuitsSheet(activity: DashboardActivity) {
    val folder = "suits_couple"
    // The listing runs on the caller's dispatcher, and any failure becomes null; the null list
    // goes to FolderAdapter as it is.
    val names = runCatching { AssetLoader.listAssets(activity, folder) }.getOrNull()?.toMutableList()
    withContext(Dispatchers.Main) {
        val sheet = BottomSheetDialog(activity)
        val sheetBinding = SuitListBinding.inflate(LayoutInflater.from(activity))
        sheet.setContentView(sheetBinding.root)
        // This is read once, when the sheet is built, so the adapter and the click below never see
        // a change made while the sheet is open.
        val subscribed = activity.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", Context.MODE_PRIVATE)
            .getBoolean("SUBSCRIPTION_PLAN_VALUE", false)
        sheetBinding.stickerList.layoutManager = GridLayoutManager(activity, 3)
        sheetBinding.stickerList.adapter = FolderAdapter(activity, folder, names, subscribed, object : FolderListener {
            override fun onClick(item: String, isPremium: Boolean) {
                // The pick is saved before the sheet closes, so it is already stored whether the
                // editor starts now or from the unlock dialog.
                activity.getSharedPreferences("SUITS_PATH", Context.MODE_PRIVATE).edit().putString("SUITS_PATH", item).apply()
                sheet.dismiss()
                val intent = Intent(activity, SuitEditCoupleActivity::class.java)
                // For example, a premium item with subscribed false shows the dialog. The same
                // item with subscribed true, or any free item, starts the editor at once.
                if (isPremium && !subscribed) {
                    val dialog = Dialog(activity)
                    val dialogBinding = ResultUnlockDialogBinding.inflate(LayoutInflater.from(activity))
                    dialog.setContentView(dialogBinding.root)
                    dialogBinding.unlockButton.setOnClickListener(UnlockDialogClickListener(activity, dialog, item, intent))
                    dialogBinding.closeButton.setOnClickListener(DismissClickListener(dialog, 1))
                    dialog.show()
                } else {
                    activity.startActivity(intent)
                }
            }
        })
        sheet.show()
    }
}
