/*
 * Combines Serializer and Deserializer; descriptor is restated to merge both inherited
 * declarations.
 */
package app.serialization

import descriptors2.SerialDescriptor

interface Codec<T> : Serializer<T>, Deserializer<T> {

    override val descriptor: SerialDescriptor
}
