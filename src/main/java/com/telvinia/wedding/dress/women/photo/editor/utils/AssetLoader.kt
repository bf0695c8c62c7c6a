package com.telvinia.wedding.dress.women.photo.editor.utils

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

object AssetLoader {
    /** The couple eraser's cut-out, placed on the couple canvas. */
    var cachedBitmap: Bitmap? = null

    /** "man" or "woman": whose photo the couple screen is adding. */
    var selectedGender: String? = null

    /** The file name of the chosen background under background/. */
    var backgroundName: String? = null

    /**
     * Returns entry names under assetPath, or null when context.assets is null; the listing runs
     * on the IO dispatcher.
     */
    suspend fun listAssets(context: Context, assetPath: String): Array<String>? {
        val returnVal = CoroutineScope(Dispatchers.IO).async {
            context.assets?.list(assetPath)
        }
        return returnVal.await()
    }
}
