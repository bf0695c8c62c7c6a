/*
 * Root of the sealed kind hierarchy. Its final toString and hashCode make every kind print as, and
 * hash by, its simple class name.
 */
package descriptors2

sealed class SerialKind {

    final override fun toString(): String = this::class.simpleName!!

    final override fun hashCode(): Int = toString().hashCode()

    object CONTEXTUAL : SerialKind()

    object PLUGIN : SerialKind()
}
