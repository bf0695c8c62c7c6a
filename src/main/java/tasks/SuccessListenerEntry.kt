/*
 * Queued in a task's ListenerQueue. When flushed, it skips a task that ended with an exception;
 * otherwise it casts the result to T unchecked and posts it to the listener through the executor.
 */
package tasks

import com.google.android.gms.tasks.OnSuccessListener
import java.util.concurrent.Executor

/** Calls the listener on the executor with the task's result when the task succeeded. */
class SuccessListenerEntry<T>(private val executor: Executor, private val listener: OnSuccessListener<in T>) :
    ListenerQueue.Entry {
    override fun onComplete(task: Task<*>) {
        if (task.exception != null) return
        @Suppress("UNCHECKED_CAST")
        val result = task.result as T
        executor.execute { listener.onSuccess(result) }
    }
}
