/*
 * A callback that ignores its Boolean argument and does nothing.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

internal object DiscardDialogNoOp : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
