/*
 * Declares writing primitives, enums by index, null markers and nested values through a
 * Serializer. beginStructure and beginCollection hand over to a CompositeEncoder for writing
 * element by element.
 */
package codec

import app.serialization.Codec
import app.serialization.Serializer
import scheduling.AbstractDecoder
import descriptors2.SerialDescriptor

interface Encoder {
    val serializersModule: AbstractDecoder
    fun encodeBoolean(value: Boolean)

    fun encodeByte(value: Byte)

    fun encodeShort(value: Short)

    fun encodeInt(value: Int)

    fun encodeLong(value: Long)

    fun encodeFloat(value: Float)

    fun encodeDouble(value: Double)

    fun encodeChar(value: Char)

    fun encodeString(value: String)

    /**
     * Writes the enum as its index within enumDescriptor, not as a name.
     */
    fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int)
    fun encodeInline(descriptor: SerialDescriptor): Encoder

    fun encodeNotNullMark()

    fun encodeNull()

    fun beginCollection(
        descriptor: SerialDescriptor,
    ): CompositeEncoder
    fun <T> encodeSerializableValue(serializer: Serializer<T>, value: T)

    /**
     * With a non-nullable descriptor, a null value writes only encodeNull, and a value of 5 writes
     * the not-null mark and then 5 through encodeSerializableValue.
     */
    fun <T : Any> encodeNullableSerializableValue(serializer: Codec<T?>, value: T?) {

        // A nullable descriptor handles null itself; otherwise a not-null mark precedes the value.
        if (serializer.descriptor.isNullable) {
            encodeSerializableValue(serializer, value)
            return
        }

        if (value == null) encodeNull()
        else {
            encodeNotNullMark()
            encodeSerializableValue(serializer, value)
        }
    }
    fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder
}
