/*
 * Provides the shared default coroutine dispatcher as a singleton whose scheduler takes its size,
 * name and keep-alive from DispatcherDefaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package scheduling

import kotlinx.coroutines.CoroutineDispatcher

import kotlinx.coroutines.internal.checkParallelism

internal object DefaultDispatcher : SchedulerDispatcher(
    corePoolSize = DispatcherDefaults.corePoolSize,
    maxPoolSize = DispatcherDefaults.maxPoolSize,
    schedulerName = DispatcherDefaults.schedulerName,
    idleWorkerKeepAliveNs = DispatcherDefaults.idleWorkerKeepAliveNs
) {
    /**
     * Always throws, so the scheduler that IoDispatcher also dispatches to cannot be shut down
     * here.
     */
    override fun close() {
        throw UnsupportedOperationException("Dispatchers.Default cannot be closed")
    }

    override fun limitedParallelism(parallelism: Int, name: String?): CoroutineDispatcher {
        // Example: with corePoolSize 4, parallelism 4 or 8 returns this object, and 2 returns the
        // superclass's limited view.
        parallelism.checkParallelism()
        // A view at least as wide as the core pool is the dispatcher itself
        return if (parallelism >= DispatcherDefaults.corePoolSize) this else super.limitedParallelism(parallelism, name)
    }

    override fun toString(): String = "Dispatchers.Default"
}
