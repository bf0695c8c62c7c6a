/*
 * Suspends until a Task finishes and returns its result, or throws its exception or a
 * CancellationException. An already finished task is answered at once without suspending.
 */
package tasks

import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> Task<T>.await(): T? {
    return if (this.isComplete) {
        val e = exception
        if (e != null) {
            throw e
        } else {
            if (isCanceled) throw CancellationException("Task $this was cancelled normally.") else result
        }
    } else suspendCancellableCoroutine { continuation ->
        addOnCompleteListener(
            DirectExecutor,
            TaskCompletionListener<T>(continuation)
        )
    }
}
