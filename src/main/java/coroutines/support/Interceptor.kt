/*
 * A context element that can wrap continuations and later be handed them back for release.
 */
package coroutines.support

import kotlin.coroutines.CoroutineContext

interface Interceptor : CoroutineContext.Element {
    /**
     * The companion object is the key, so the interface name itself indexes a context.
     */
    public companion object Key: CoroutineContext.Key<Interceptor>
    public fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>
    public fun releaseInterceptedContinuation(continuation: Continuation<*>)
}
