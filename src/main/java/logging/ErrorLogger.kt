package logging

import android.util.Log

/** Where caught failures of the ad and screen code are reported: the log. */
object ErrorLogger {
    fun logError(throwable: Throwable) {
        Log.e("ErrorLogger", throwable.message ?: throwable.toString(), throwable)
    }
}
