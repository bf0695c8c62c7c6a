package app.mapviews

import kotlin.collections.builders.MapBuilder
import sets.MutableSetBase

// Key set view over a MapBuilder; adding is not supported.
class KeySetView<E> constructor(backing: MapBuilder<E, *>) : MutableSetBase<E>() {
    val backing: MapBuilder<E, *> = backing
    override val size: Int
        get() {
            return backing.h
        }
    override fun add(element: E): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<E>): Boolean {
        throw UnsupportedOperationException()
    }

    /**
     * Clearing the view empties the whole backing map, values included.
     */
    override fun clear() {
        backing.clear()
    }

    override fun contains(element: E): Boolean {
        return backing.containsKey(element)
    }

    override fun isEmpty(): Boolean {
        return backing.isEmpty()
    }

    override fun iterator(): MutableIterator<E> {
        return MapBuilder.e_2(backing)
    }

    /**
     * A negative index from the lookup means the key is absent; the map is then left unchanged and
     * false is returned.
     */
    override fun remove(element: E): Boolean {
        backing.c()
        val index: Int = backing.i(element)
        if (index < 0) {
            return false
        }
        backing.l(index)
        return true
    }

    /**
     * backing.c() runs once before the base-class bulk removal.
     */
    override fun removeAll(elements: Collection<E>): Boolean {
        backing.c()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.c()
        return super.retainAll(elements)
    }
}
