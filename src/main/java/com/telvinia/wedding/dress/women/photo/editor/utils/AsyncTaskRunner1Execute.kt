package com.telvinia.wedding.dress.women.photo.editor.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun executeTask(
    params: DrawingView.AsyncTaskRunner1,
    mView: DrawingView,
) {
    // The fill runs on IO, and the redraw request and the busy reset follow on the caller's
    // context.
    withContext(Dispatchers.IO) { doInBackground(params, mView) }
    mView.invalidate()
    mView.busy = false
}
