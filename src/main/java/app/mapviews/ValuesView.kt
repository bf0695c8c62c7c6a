package app.mapviews

import kotlin.collections.builders.MapBuilder

// Values view over a MapBuilder; adding is not supported.
class ValuesView<V> constructor(backing: MapBuilder<*, V>) : AbstractMutableCollection<V>() {
    val backing: MapBuilder<*, V> = backing
    override val size: Int
        get() {
            return backing.h
        }
    override fun add(element: V): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<V>): Boolean {
        throw UnsupportedOperationException()
    }

    /**
     * Clearing the view empties the whole backing map, keys included.
     */
    override fun clear() {
        backing.clear()
    }

    override fun contains(element: V): Boolean {
        return backing.containsValue(element)
    }

    override fun isEmpty(): Boolean {
        return backing.isEmpty()
    }

    override fun iterator(): MutableIterator<V> {
        return MapBuilder.f_2(backing)
    }

    /**
     * Only one matching slot is removed per call, and it is the highest-index one. If slots 1 and
     * 3 both hold x, slot 3 goes first.
     */
    override fun remove(element: V): Boolean {
        backing.c()
        // Search backwards for a present slot holding the value.
        var index: Int = backing.f
        while (true) {
            if (--index < 0) {
                index = -1
                break
            }
            // A negative c entry marks a slot to skip.
            if (backing.c[index] >= 0 && backing.b_3!![index] == element) {
                break
            }
        }
        // The index is -1 once the scan passes slot 0 without a match, so nothing is removed.
        if (index < 0) {
            return false
        }
        backing.l(index)
        return true
    }

    override fun removeAll(elements: Collection<V>): Boolean {
        backing.c()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        backing.c()
        return super.retainAll(elements)
    }
}
