/*
 * Closes a dialog and reports success to a callback after a fixed pause.
 */
package com.telvinia.wedding.dress.women.photo.editor.ads

import android.app.Dialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InterstitialDialogCallbackLambda(
    private val dialog: Dialog,
    private val callback: (Boolean) -> Unit
) : (Boolean) -> Unit {
    /**
     * The argument is ignored. For example, invoke(false) still starts a main-thread coroutine
     * that waits 1500 ms, dismisses dialog only if it is still showing, and then calls
     * callback(true).
     */
    override fun invoke(p1: Boolean) {
        CoroutineScope(Dispatchers.Main)
            .launch {
                delay(1500)
                kotlin.runCatching {
                    if (dialog.isShowing) dialog.dismiss()
                    callback.invoke(true)
                }
            }
    }
}
