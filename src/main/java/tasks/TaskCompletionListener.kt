/*
 * Bridges a finished Task back into the waiting coroutine. The exception is checked first, so a
 * failed task is never reported as cancelled. A cancelled task cancels the coroutine, and
 * otherwise it resumes with the result.
 */
package tasks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class TaskCompletionListener<TResult>(private val continuation: CancellableContinuation<TResult>) : OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        val exception = task.exception
        if (exception == null) {
            if (task.isCanceled) continuation.cancel(null) else continuation.resume(
                task.result
            )
        } else {
            continuation.resumeWithException(exception)
        }
    }
}
