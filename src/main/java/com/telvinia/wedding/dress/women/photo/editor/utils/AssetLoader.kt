/*
 * Process-wide holder for the couple screens' shared choices and cut-out. The object has one
 * instance per process, so its values persist from screen to screen until overwritten. Listing
 * assets is passed straight to SuitList.
 */
package com.telvinia.wedding.dress.women.photo.editor.utils

import android.content.Context
import android.graphics.Bitmap

object AssetLoader {
    /** The couple eraser's cut-out, placed on the couple canvas. */
    var cachedBitmap: Bitmap? = null

    /** "man" or "woman": whose photo the couple screen is adding. */
    var selectedGender: String? = null

    /** The file name of the chosen background under background/; the screens open on 9.webp. */
    var backgroundName: String? = "9.webp"

    /** Entry names under assetPath, listed by SuitList on the IO dispatcher; null without assets. */
    suspend fun listAssets(context: Context, assetPath: String): Array<String>? =
        SuitList.getSuitList(context, assetPath)
}
