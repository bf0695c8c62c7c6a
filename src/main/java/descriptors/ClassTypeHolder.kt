/*
 * Wraps a class descriptor so it can act as both a typed value and a descriptor provider, and
 * takes its type from the class's default type.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class ClassTypeHolder(descriptor: ClassDescriptor) : TypedValue, DescriptorProvider {
    override val classDescriptor: ClassDescriptor = descriptor

    val classDescriptorAlias: ClassDescriptor = descriptor

    /**
     * A null or non-holder argument yields a null descriptor here, which never equals the non-null
     * one, so the result is false.
     */
    override fun equals(other: Any?): Boolean {
        val otherHolder = other as? ClassTypeHolder
        if (classDescriptor == otherHolder?.classDescriptor) return true
        return false
    }


    override val type: KotlinType
        get() = classDescriptor.defaultType

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }


    override fun toString(): String {
        return "Class{${classDescriptor.defaultType}}";
    }


}
