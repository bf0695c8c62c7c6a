package app.mapviews

import kotlin.collections.builders.MapBuilder
import sets.MutableSetBase

// Entry set view over a MapBuilder; adding is not supported.
class EntrySetView<K, V> constructor(backing: MapBuilder<K, V>) : MutableSetBase<MutableMap.MutableEntry<K, V>>() {
    val backing: MapBuilder<K, V> = backing
    override val size: Int
        get() {
            return backing.h
        }
    /**
     * Entries cannot be added through this view; only the map itself can insert.
     */
    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        backing.clear()
    }

    override fun contains(element: MutableMap.MutableEntry<K, V>): Boolean {
        return containsEntry(element)
    }

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        return backing.d(elements)
    }

    /**
     * An element that is not a Map.Entry is reported as absent instead of throwing.
     */
    fun containsEntry(element: Any?): Boolean {
        if (element !is Map.Entry<*, *>) return false
        return backing.g(element as Map.Entry<K, V>)
    }

    override fun isEmpty(): Boolean {
        return backing.isEmpty()
    }

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> {
        return MapBuilder.b(backing)
    }

    /**
     * An entry is removed only when its key is present and the stored value equals its value; a
     * key with a different value leaves the map unchanged.
     */
    fun removeEntry(element: Any?): Boolean {
        if (element !is Map.Entry<*, *>) return false
        val element = element as Map.Entry<K, V>
        backing.c()
        val index: Int = backing.i(element.key)
        // A negative index means the key is absent; == compares with equals and accepts null
        // values.
        return if (index >= 0 && backing.b_3!![index] == element.value) {
            backing.l(index)
            true
        } else {
            false
        }
    }

    override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean {
        return removeEntry(element)
    }

    /**
     * backing.c() runs once before the base-class bulk removal, as it does before a single remove.
     */
    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.c()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.c()
        return super.retainAll(elements)
    }
}
