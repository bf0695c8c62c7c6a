/*
 * Captures the composed sticker layout as a bitmap and stores it in AppConfig.selectedBitmap. It
 * then moves to EditorActivity on the main thread. Users without the stored premium flag go
 * through showAdDialog with the prepared intent. Premium users start the editor directly, and this
 * activity finishes. A failed capture only shows a retry toast.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.widget.Toast
import com.telvinia.wedding.dress.women.photo.editor.ads.showAdDialog
import com.telvinia.wedding.dress.women.photo.editor.utils.AssetLoader
import com.telvinia.wedding.dress.women.utils.BitmapUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import config.AppConfig

internal suspend fun saveStickerBitmap(activity: SuitEditCoupleActivity) {
    val captured = runCatching { BitmapUtil.getBitmap(activity.binding.mainStickerConstraint) }
    if (captured.isSuccess) {
        AppConfig.selectedBitmap = captured.getOrThrow()
        withContext(Dispatchers.Main) {
            val intent = Intent(activity, EditorActivity::class.java)
            intent.putExtra("image", 1)
            // Clearing this makes a later loadBackgroundBitmap call skip its cached branch.
            AssetLoader.cachedBitmap = null
            val pref: SharedPreferences =
                activity.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", Context.MODE_PRIVATE)
            // A missing key reads as false, so the user is treated as non-premium.
            val isPremium = pref.getBoolean("SUBSCRIPTION_PLAN_VALUE", false)
            if (!isPremium) {
                showAdDialog(activity, activity, intent)
            } else {
                activity.startActivity(intent)
                activity.finish()
            }
        }
    } else {
        withContext(Dispatchers.Main) {
            Toast.makeText(activity, "Please try again", Toast.LENGTH_SHORT).show()
        }
    }
}
