/*
 * Writes a T into an Encoder, with its shape described by descriptor.
 */
package app.serialization

import codec.Encoder
import descriptors2.SerialDescriptor

interface Serializer<T> {
    val descriptor: SerialDescriptor

    fun serialize(encoder: Encoder, value: T)
}
