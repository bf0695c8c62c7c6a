/*
 * Owns one CoroutineScheduler built from its constructor arguments and submits every dispatched
 * block to it with the non-blocking context; the same scheduler also serves as its Executor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package scheduling

import java.util.concurrent.Executor

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.scheduling.CoroutineScheduler

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
internal abstract class SchedulerDispatcher(
    corePoolSize: Int,
    maxPoolSize: Int,
    schedulerName: String,
    idleWorkerKeepAliveNs: Long,
) : ExecutorCoroutineDispatcher() {
    /**
     * CoroutineScheduler takes the keep-alive before the name, unlike this constructor's order.
     */
    val scheduler = CoroutineScheduler(
        corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName
    )

    override val executor: Executor
        get() = scheduler

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        scheduler.dispatch(block, DispatcherDefaults.nonBlockingContext, false)
    }

    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        // Differs from dispatch only by passing true for tail dispatch.
        scheduler.dispatch(block, DispatcherDefaults.nonBlockingContext, true)
    }
}
