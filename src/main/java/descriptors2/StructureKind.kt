/*
 * Two singleton structure kinds, LIST and MAP, inheriting SerialKind's name-based toString and
 * hashCode.
 */
package descriptors2

sealed class StructureKind : SerialKind() {
    object LIST : StructureKind()

    object MAP : StructureKind()
}
