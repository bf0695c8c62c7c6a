/*
 * Describes a serializable type's shape: its kind, serial name, nullability and inline flag.
 * Per-element names, descriptors, optionality and annotations are looked up by index, and
 * getElementIndex maps a name back to its index.
 */
package descriptors2

/**
 * Callers use element indexes from 0 to getElementsCount() minus 1.
 */
interface SerialDescriptor {
    val kind: SerialKind

    fun getSerialName(): String

    val isInline: Boolean

    fun isElementOptional(index: Int): Boolean

    fun getElementsCount(): Int

    val isNullable: Boolean

    fun getElementDescriptor(index: Int): SerialDescriptor

    fun getElementIndex(name: String): Int

    fun getElementName(index: Int): String

    fun getElementAnnotations(index: Int): List<Annotation>

    val annotations: List<Annotation>
}
