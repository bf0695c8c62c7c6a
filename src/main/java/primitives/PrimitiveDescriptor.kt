package primitives

import descriptors2.SerialDescriptor

/**
 * The descriptor that codec's element reads and writes of single values take: the same
 * SerialDescriptor as every other element call.
 */
typealias PrimitiveDescriptor = SerialDescriptor
