/*
 * Restarts the fragment's cut-out. A null editView does nothing, and any exception from
 * resetCutout is discarded.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities.coupleEditing

/** After the ad: the cut-out starts over, as BgRemoveButtonClickListener's other action does. */
class BgRemoveResetCallback(private val fragment: BgRemoveFragment) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        runCatching { fragment.editView?.resetCutout() }
    }
}
