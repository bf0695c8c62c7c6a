/*
 * Marks a typed value that can also return its class descriptor.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

interface DescriptorProvider : TypedValue {
    val classDescriptor : ClassDescriptor
}
