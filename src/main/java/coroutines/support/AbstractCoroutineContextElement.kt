/*
 * Base for a context element that is its own one-element context: fold applies the operation to
 * this element alone, while get and minusKey use the Element defaults.
 */
package coroutines.support

import kotlin.coroutines.CoroutineContext

abstract class AbstractCoroutineContextElement(override val key: CoroutineContext.Key<*>) : CoroutineContext.Element {

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(initial, this)

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        super.get(key)


    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        super.minusKey(key)
}
