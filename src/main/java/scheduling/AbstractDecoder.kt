/*
 * Supplies defaults for a decoder that is also its own structure reader. Each per-element read
 * ignores its descriptor and index and calls the matching plain read, so values come out in the
 * order they are read. beginStructure returns this and endStructure does nothing, so nested
 * structures share one decoder with no per-level state. Subclasses must implement the four integer
 * reads. The string, floating, char, boolean and enum reads throw unless overridden. Lookups of
 * deserializers, encoders and structure codecs, and the member and module hooks, are left
 * abstract.
 */
package scheduling

import codec.CompositeDecoder
import codec.Decoder
import descriptors2.SerialDescriptor
import primitives.PrimitiveDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlinx.serialization.SerializationException
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import app.serialization.Codec
import app.serialization.Deserializer
import app.serialization.Serializer
import kotlinx.serialization.modules.SerializersModule

/**
 * Base decoder: element reads delegate to the plain value reads, and reads of untyped
 * values fail with a [SerializationException].
 */
abstract class AbstractDecoder : Decoder, CompositeDecoder {

    abstract fun findDeserializer(
        serializedClassName: String,
        module: SerializersModule
    ): Deserializer<Any?>?

    abstract fun findPolymorphicEncoder(
        obj: Any,
        module: SerializersModule
    ): Serializer<Any?>?

    abstract fun createStructureDecoder(
        module: SerializersModule,
        typeArguments: List<Codec<*>>
    ): Codec<*>?

    abstract fun applyMember(member: CallableMemberDescriptor)

    abstract fun copyOverrides(
        from: CallableMemberDescriptor,
        to: CallableMemberDescriptor
    )

    /**
     * Defaulting to true means the nullable read below decodes a value unless a subclass reports a
     * null marker.
     */
    override fun decodeNotNullMark(): Boolean = true
    abstract override fun decodeShort(): Short
    abstract override fun decodeByte(): Byte
    abstract override fun decodeLong(): Long
    abstract override fun decodeInt(): Int

    override fun decodeShortElement(descriptor: PrimitiveDescriptor, index: Int): Short =
        decodeShort()

    override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int =
        decodeInt()

    override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean =
        decodeBoolean()

    override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long =
        decodeLong()

    override fun decodeDoubleElement(
        descriptor: PrimitiveDescriptor,
        index: Int
    ): Double = decodeDouble()

    override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String =
        decodeString()

    override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float =
        decodeFloat()

    override fun decodeCharElement(
        descriptor: PrimitiveDescriptor,
        index: Int
    ): Char = decodeChar()

    override fun decodeByteElement(
        descriptor: PrimitiveDescriptor,
        index: Int
    ): Byte = decodeByte()

    /**
     * Resolves the element's own descriptor at index and passes it to decodeInline, which by
     * default returns this decoder.
     */
    override fun decodeInlineElement(
        descriptor: PrimitiveDescriptor,
        index: Int
    ): Decoder = decodeInline(descriptor.getElementDescriptor(index))

    override fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: Codec<T?>,
        previousValue: T?
    ): T? {
        // A nullable descriptor skips the mark check entirely; otherwise a false mark reads a unit
        // and yields null, and previousValue is ignored either way.
        if (deserializer.descriptor.isNullable || decodeNotNullMark()) {
            return decodeSerializableValue(deserializer)
        }
        decodeUnit()
        return null
    }

    override fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: Deserializer<T>,
        previousValue: T?
    ): T = decodeSerializableValue(deserializer)

    /**
     * The message names the decoder's runtime class; the method is open, so a subclass can replace
     * it.
     */
    open fun failUntyped(): Nothing {
        throw SerializationException("${this::class} can't retrieve untyped values")
    }

    /**
     * With these defaults, decodeStringElement, decodeFloatElement, decodeDoubleElement,
     * decodeCharElement and decodeBooleanElement also throw unless the plain read is overridden.
     */
    override fun decodeString(): String = failUntyped()
    override fun decodeFloat(): Float = failUntyped()
    override fun decodeDouble(): Double = failUntyped()
    override fun decodeChar(): Char = failUntyped()

    override fun decodeBoolean(): Boolean = failUntyped()

    override fun decodeEnum(enumDescriptor: SerialDescriptor): Int = failUntyped()

    override fun decodeInline(descriptor: SerialDescriptor): Decoder = this

    override fun decodeUnit() { /*Nothing to do by default*/
    }

    override fun <T> decodeSerializableValue(
        deserializer: Deserializer<T>
    ): T {
        // Hands this same decoder to the deserializer, which then drives the element reads above.
        return deserializer.deserialize(this)
    }

    override fun release() {}
    /**
     * Sets overriddenMembers as the overridden descriptors of member. It is open so subclasses can merge
     * differently.
     */
    open fun mergeMembers(
        member: CallableMemberDescriptor,
        overriddenMembers: Collection<CallableMemberDescriptor>
    ) {
        member.setOverriddenDescriptors(overriddenMembers)
    }

    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder = this


    abstract fun setModule(module: ModuleDescriptor)


    override fun endStructure(descriptor: SerialDescriptor) {}


}
