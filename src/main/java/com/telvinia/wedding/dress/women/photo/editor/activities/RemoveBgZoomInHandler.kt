/*
 * Zooms the editor in on invoke; a null editor or any exception makes it a no-op.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

class RemoveBgZoomInHandler(private val activity: RemoveBgActivity) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        runCatching {
            activity.editorView?.zoomIn()
        }
    }
}
