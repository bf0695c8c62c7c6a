/*
 * Queue entry that reports only failures, handing the exception to the listener on the given
 * executor.
 */
package tasks

import com.google.android.gms.tasks.OnFailureListener
import java.util.concurrent.Executor

/** Calls the listener on the executor with the task's exception when the task failed. */
class FailureListenerEntry<T>(private val executor: Executor, private val listener: OnFailureListener) :
    ListenerQueue.Entry {
    override fun onComplete(task: Task<*>) {
        // A task that finished without an exception returns here, so success never reaches the
        // listener.
        val exception = task.exception ?: return
        executor.execute { listener.onFailure(exception) }
    }
}
