/*
 * Lists asset entries under a given path on the IO dispatcher, returning null when context.assets
 * is null.
 */
package com.telvinia.wedding.dress.women.photo.editor.utils

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

object SuitList {
    suspend fun getSuitList(context: Context, assetPath: String): Array<String>? {
        return CoroutineScope(Dispatchers.IO).async {
            context.assets?.list(assetPath)
        }.await()
    }
}
