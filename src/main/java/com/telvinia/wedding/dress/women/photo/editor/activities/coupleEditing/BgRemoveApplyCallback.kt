/*
 * Applies the fragment's cut-out. A null editView does nothing, and any exception from applyCutout
 * is discarded.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities.coupleEditing

/** After the ad: the erasing is applied, as BgRemoveMenuClickListener action 1 does. */
class BgRemoveApplyCallback(private val fragment: BgRemoveFragment) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        runCatching { fragment.editView?.applyCutout() }
    }
}
