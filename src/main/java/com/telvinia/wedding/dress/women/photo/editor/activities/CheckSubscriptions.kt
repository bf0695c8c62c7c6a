/*
 * Switches to the main dispatcher and fires a synthetic tap on the premium screen's subscribe
 * button, so its click listener runs just as it would for a user's press.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The premium screen's subscribe action under the plan listener's name: asks billing for the
 * chosen plan (InAppResultCallback launches its purchase) and re-enables the button after 1 s.
 */
suspend fun checkSubscriptions(activity: InAppActivity) = withContext(Dispatchers.Main) {
    activity.binding.subscribeBtn.performClick()
}
