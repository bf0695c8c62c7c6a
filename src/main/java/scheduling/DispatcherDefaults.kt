/*
 * Reads kotlinx.coroutines' internal scheduler constants, hence the suppression, and keeps the two
 * shared task contexts. The dispatch extension turns a context into the boolean the library
 * expects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package scheduling

import kotlinx.coroutines.scheduling.CORE_POOL_SIZE
import kotlinx.coroutines.scheduling.CoroutineScheduler
import kotlinx.coroutines.scheduling.DEFAULT_SCHEDULER_NAME
import kotlinx.coroutines.scheduling.IDLE_WORKER_KEEP_ALIVE_NS
import kotlinx.coroutines.scheduling.MAX_POOL_SIZE

/**
 * The scheduler settings of kotlinx.coroutines (read from its system properties) and the two task
 * contexts: mode 0 non-blocking, mode 1 probably blocking.
 */
internal object DispatcherDefaults {
    val corePoolSize: Int = CORE_POOL_SIZE
    val maxPoolSize: Int = MAX_POOL_SIZE
    val schedulerName: String = DEFAULT_SCHEDULER_NAME
    val idleWorkerKeepAliveNs: Long = IDLE_WORKER_KEEP_ALIVE_NS
    /**
     * Built once with the object, so every default Task shares this same instance.
     */
    val nonBlockingContext: TaskContext = TaskContextImpl(0)
    val blockingContext: TaskContext = TaskContextImpl(1)
}

/**
 * The library's scheduler takes the context as a blocking flag, true for task mode 1.
 */
internal fun CoroutineScheduler.dispatch(block: Runnable, taskContext: TaskContext, tailDispatch: Boolean) =
    dispatch(block, taskContext.taskMode == 1, tailDispatch)
