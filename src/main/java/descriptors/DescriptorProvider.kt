package descriptors

import declarations.ClassDescriptor

/**
 * A typed value that also exposes its class descriptor.
 */
interface DescriptorProvider : TypedValue {
    val classDescriptor : ClassDescriptor
}
