package scheduling

import kotlinx.coroutines.CoroutineDispatcher

import concurrency.checkParallelism

internal object DefaultDispatcher : SchedulerDispatcher(
    corePoolSize = DispatcherDefaults.corePoolSize,
    maxPoolSize = DispatcherDefaults.maxPoolSize,
    schedulerName = DispatcherDefaults.schedulerName,
    idleWorkerKeepAliveNs = DispatcherDefaults.idleWorkerKeepAliveNs
) {
    /**
     * This dispatcher is a shared singleton, so closing it is always rejected.
     */
    override fun close() {
        throw UnsupportedOperationException("Dispatchers.Default cannot be closed")
    }

    /**
     * Requests at or above the core pool size return this dispatcher unchanged. Smaller ones get a
     * limited view over it.
     */
    override fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        parallelism.checkParallelism()
        // A view at least as wide as the core pool is the dispatcher itself
        return if (parallelism >= DispatcherDefaults.corePoolSize) this else super.limitedParallelism(parallelism)
    }

    override fun toString(): String = "Dispatchers.Default"
}
