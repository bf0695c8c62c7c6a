/*
 * Yields a descriptor's element names in index order by counting remaining down from the element
 * count.
 */
package descriptors2

class ElementNameIterator(private val descriptor: SerialDescriptor) :
    Iterator<String> {
    private var remaining: Int = descriptor.getElementsCount()

    override fun hasNext(): Boolean = remaining > 0

    /**
     * The index is the count minus remaining, read before the decrement. With 3 elements, the
     * calls read indexes 0, 1 and 2.
     */
    override fun next(): String = descriptor.getElementName(descriptor.getElementsCount() - remaining--)
}
