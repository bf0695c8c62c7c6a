/*
 * Wraps callback as a function object that passes on each Boolean unchanged.
 */
package com.telvinia.wedding.dress.women.photo.editor.ads

class InterstitialDialogBannerCallbackLambda(
    private val callback: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        callback.invoke(p1)
    }
}
