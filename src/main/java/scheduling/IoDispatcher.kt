/*
 * Runs blocking-context work on DefaultDispatcher's scheduler instead of a pool of its own, so
 * both dispatchers share one scheduler.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package scheduling

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher

import kotlinx.coroutines.internal.checkParallelism

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
object IoDispatcher : CoroutineDispatcher() {

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        DefaultDispatcher.scheduler.dispatch(block, DispatcherDefaults.blockingContext, false)
    }

    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        DefaultDispatcher.scheduler.dispatch(block, DispatcherDefaults.blockingContext, tailDispatch = true)
    }

    override fun limitedParallelism(parallelism: Int, name: String?): CoroutineDispatcher {
        parallelism.checkParallelism()
        // Widths are compared with maxPoolSize, not the core pool; for example, with a max of 64,
        // asking for 64 or more returns this object.
        return if (parallelism >= DispatcherDefaults.maxPoolSize) this else super.limitedParallelism(parallelism, name)
    }
}
