/*
 * Reads the editor's final bitmap on an IO coroutine, stores it in AppConfig and, for the "man"
 * target, in AssetLoader's cache, then posts DelayedActionRunnable to the UI thread. If reading
 * the bitmap throws, nothing is stored or posted.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.graphics.Bitmap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import com.telvinia.wedding.dress.women.photo.editor.utils.AssetLoader
import config.AppConfig
import listeners.DelayedActionRunnable

class RemoveBgProcessBitmapTask(private val activity: RemoveBgActivity) {
    fun run() {
        CoroutineScope(Dispatchers.IO).launch {
            runCatching { activity.editorView?.getFinalBitmap() }.onSuccess { bitmap ->
                CoroutineScope(Dispatchers.IO).launch { publish(bitmap) }
            }
        }
    }

    private fun publish(bitmap: Bitmap?) {
        runCatching {
            AppConfig.selectedBitmap = bitmap
            // AppConfig always gets the bitmap, even null. The cache is filled only for the
            // "man" target.
            if (AssetLoader.selectedGender == "man") AssetLoader.cachedBitmap = bitmap
            // If an earlier step in publish throws, runOnUiThread is never reached and no runnable
            // is posted.
            activity.runOnUiThread(DelayedActionRunnable(activity, 1))
        }
    }
}
