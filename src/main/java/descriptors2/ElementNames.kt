package descriptors2

/**
 * Convenience wrapper for iterating over the names of all elements of [descriptor].
 */
class ElementNames(private val descriptor: SerialDescriptor) : Iterable<String> {
    /**
     * Each call builds a fresh iterator, so the names can be walked repeatedly.
     */
    override fun iterator(): Iterator<String> = ElementNameIterator(descriptor)
}
