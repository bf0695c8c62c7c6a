/*
 * Declares reading single values of each primitive type, enums as an index into their descriptor,
 * and nested values through a Deserializer. beginStructure hands over to a CompositeDecoder for
 * reading element by element.
 */
package codec

import app.serialization.Deserializer
import descriptors2.SerialDescriptor

interface Decoder {
    fun decodeBoolean(): Boolean
    fun decodeByte(): Byte
    fun decodeShort(): Short
    fun decodeInt(): Int
    fun decodeLong(): Long
    fun decodeFloat(): Float
    fun decodeDouble(): Double
    fun decodeChar(): Char
    fun decodeString(): String
    fun decodeEnum(enumDescriptor: SerialDescriptor): Int

    fun decodeInline(descriptor: SerialDescriptor): Decoder

    fun decodeNotNullMark(): Boolean

    fun <T> decodeSerializableValue(deserializer: Deserializer<T>): T

    fun decodeUnit()


    fun beginStructure(
        descriptor: SerialDescriptor,
    ): CompositeDecoder

}
