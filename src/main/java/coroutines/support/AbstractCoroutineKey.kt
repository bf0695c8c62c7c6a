/*
 * Declares a context key that can be nested under a base key, and a cast function that narrows a
 * general element to this key's type.
 */
package coroutines.support

import kotlin.coroutines.CoroutineContext

abstract class AbstractCoroutineKey<B : CoroutineContext.Element, E: B>(
    baseKey: CoroutineContext.Key<B>,
    val safeCast: (CoroutineContext.Element) -> E?
) : CoroutineContext.Key<E>{
    /**
     * Walks up the chain of base keys to the root; for example, if C's base is B and B's base is
     * plain key A, C.topKey is A.
     */
    val topKey: CoroutineContext.Key<*> = (baseKey as? AbstractCoroutineKey<*, *>)?.topKey ?: baseKey
}
