/*
 * Four singleton polymorphic kinds that inherit SerialKind's name-based toString and hashCode.
 */
package descriptors2

sealed class PolymorphicKind : SerialKind() {

    object SEALED : PolymorphicKind()

    object OPEN : PolymorphicKind()

    object CONTEXTUAL : PolymorphicKind()

    object ABSTRACT : PolymorphicKind()
}
