/*
 * Fills the suits sheet for the activity's category: assets are listed on the caller's dispatcher
 * and shuffled into a new order on every load, then on the main thread the sheet is shown and
 * given a FolderAdapter in a three-column grid, with the stored subscription flag and a
 * SuitSelectListener.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import adjust.FolderAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.telvinia.wedding.dress.women.photo.editor.utils.AssetLoader

class SuitsSheetLoader(private val activity: SuitEditCoupleActivity) {
    suspend fun load() {
        val suits = try {
            AssetLoader.listAssets(activity, activity.category)
        } catch (e: Throwable) {
            // Any error while listing ends the load silently, leaving the sheet unshown.
            return
        }

        val suitsMutableList = suits?.toList()?.toMutableList()?.apply {
            shuffle()
        }

        withContext(Dispatchers.Main) {
            activity.suitsSheetDialog?.show()

            val sheetAdapter = FolderAdapter(
                activity,
                activity.category,
                suitsMutableList,
                activity.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", Context.MODE_PRIVATE)
                    .getBoolean("SUBSCRIPTION_PLAN_VALUE", false),
                SuitSelectListener(activity)
            )

            activity.suitsSheetBinding.stickerList.adapter = sheetAdapter
            activity.suitsSheetBinding.stickerList.layoutManager = GridLayoutManager(activity, 3)
        }
    }
}
