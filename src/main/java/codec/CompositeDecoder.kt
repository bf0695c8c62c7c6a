/*
 * Declares reading a structured value element by element, where each read names the element's
 * descriptor and index. Some element reads take a PrimitiveDescriptor and others a
 * SerialDescriptor. Nested values go through a Deserializer or a Codec along with an optional
 * previous value. decodeCollectionSize reports a collection's length ahead of its elements.
 */
package codec

import app.serialization.Codec
import app.serialization.Deserializer
import scheduling.AbstractDecoder
import descriptors2.SerialDescriptor
import primitives.PrimitiveDescriptor

interface CompositeDecoder {
    val serializersModule: AbstractDecoder
    /**
     * Closes the structure that Decoder.beginStructure opened when it returned this decoder.
     */
    fun endStructure(descriptor: SerialDescriptor)
    fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean
    fun decodeByteElement(descriptor: PrimitiveDescriptor, index: Int): Byte
    fun decodeShortElement(descriptor: PrimitiveDescriptor, index: Int): Short
    fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int
    fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long
    fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float
    fun decodeDoubleElement(descriptor: PrimitiveDescriptor, index: Int): Double
    fun decodeCharElement(descriptor: PrimitiveDescriptor, index: Int): Char
    fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String
    /**
     * Returns a Decoder for reading the element at index as an inline value.
     */
    fun decodeInlineElement(descriptor: PrimitiveDescriptor, index: Int): Decoder

    fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: Deserializer<T>,
        previousValue: T?
    ): T

    fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: Codec<T?>,
        previousValue: T?
    ): T?


    fun decodeCollectionSize(descriptor: SerialDescriptor): Int

    fun release()
}
