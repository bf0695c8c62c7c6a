/*
 * After a fixed pause, closes a dialog and then opens the screen described by intent.
 */
package com.telvinia.wedding.dress.women.photo.editor.ads

import android.app.Dialog
import android.content.Intent
import base.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InterstitialDialogLambda(
    private val dialog: Dialog,
    private val context: BaseActivity<*>,
    private val intent: Intent
) : (Boolean) -> Unit {
    /**
     * The Boolean is unused. Each call launches its own main-thread coroutine that waits 1500 ms,
     * dismisses dialog only if it is showing, then starts intent from context. Any exception is
     * caught by runCatching.
     */
    override fun invoke(p1: Boolean) {
        CoroutineScope(Dispatchers.Main)
            .launch {
                delay(1500)
                kotlin.runCatching {
                    if (dialog.isShowing) dialog.dismiss()
                    context.startActivity(intent)
                }
            }
    }
}
