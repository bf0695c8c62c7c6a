/*
 * Suspends until doInBackground has changed the bitmap and the history, so the redraw sees the
 * finished fill and busy drops only afterwards.
 */
package com.telvinia.wedding.dress.women.photo.editor.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun executeTask(
    fill: DrawingView.FloodFill,
    view: DrawingView,
) {
    // The fill runs on IO, and the redraw request and the busy reset follow on the caller's
    // context.
    withContext(Dispatchers.IO) { doInBackground(fill, view) }
    view.invalidate()
    view.busy = false
}
