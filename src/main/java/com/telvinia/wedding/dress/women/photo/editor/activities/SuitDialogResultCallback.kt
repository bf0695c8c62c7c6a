package com.telvinia.wedding.dress.women.photo.editor.activities

/**
 * A stateless singleton callback. The Boolean result is accepted and discarded.
 */
object SuitDialogResultCallback : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        // the result is not used
    }
}
