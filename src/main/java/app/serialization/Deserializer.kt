/*
 * Builds a T from a Decoder, with its shape described by descriptor.
 */
package app.serialization

import codec.Decoder
import descriptors2.SerialDescriptor

interface Deserializer<T> {
    fun deserialize(decoder: Decoder): T

    val descriptor: SerialDescriptor
}
