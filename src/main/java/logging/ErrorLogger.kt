/*
 * Shared singleton holding a mutable bitmap slot and one error-logging function.
 */
package logging

import android.graphics.Bitmap
import android.util.Log

/** Where caught failures of the ad and screen code are reported (the log), and the last picture saved. */
object ErrorLogger {
    /** The last picture the filter screen's renderer handed back for saving. */
    var lastBitmap: Bitmap? = null

    fun logError(throwable: Throwable) {
        // A throwable with no message falls back to its toString for the log text.
        Log.e("ErrorLogger", throwable.message ?: throwable.toString(), throwable)
    }
}
