package codec

import app.serialization.Codec
import app.serialization.Serializer
import descriptors2.SerialDescriptor
import primitives.PrimitiveDescriptor

/**
 * Writes the elements of one structure opened by Encoder.beginStructure or beginCollection.
 * endStructure closes it.
 */
interface CompositeEncoder {

    fun endStructure(descriptor: SerialDescriptor)

    fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean)
    fun encodeByteElement(descriptor: PrimitiveDescriptor, index: Int, value: Byte)

    fun encodeShortElement(descriptor: PrimitiveDescriptor, index: Int, value: Short)

    /**
     * Encodes the [value] as the element of the given [index].
     */
    fun encodeCharElement(descriptor: PrimitiveDescriptor, index: Int, value: Char)

    /**
     * Encodes the [value] as the element of the given [index].
     */
    fun encodeDoubleElement(descriptor: PrimitiveDescriptor, index: Int, value: Double)

    /**
     * This takes no index, so the answer applies to the whole structure rather than to single
     * elements.
     */
    fun shouldEncodeElementDefault(descriptor: SerialDescriptor): Boolean

    /**
     * Encodes the [value] as the element of the given [index].
     */
    fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor, index: Int, serializer: Serializer<T>, value: T
    )

    /**
     * Encodes the [value] as the element of the given [index].
     */
    fun <T> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: Codec<T>,
        value: T?
    )

    /**
     * The parameter order differs from the other element writers here: index and value come first
     * and the descriptor comes last.
     */
    fun encodeStringElement(index: Int, value: String, descriptor: SerialDescriptor)

    /**
     * Encodes the [value] as the element of the given [index].
     */
    fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long)

    /**
     * Encodes the [value] as the element of the given [index].
     */
    fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float)

    /**
     * Takes no value and returns an encoder for the inline element at index instead.
     */
    fun encodeInlineElement(descriptor: PrimitiveDescriptor, index: Int): Encoder

    /**
     * Writes an Int element. Like encodeStringElement, it takes the descriptor last.
     */
    fun encodeIndexedInt(index: Int, value: Int, descriptor: SerialDescriptor)
}
