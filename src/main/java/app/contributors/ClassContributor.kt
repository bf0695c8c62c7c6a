/*
 * Defines contributors of functions and fields to a class descriptor: the add and collect methods
 * append into a list the caller owns, and the name getters return lists of names.
 */
package app.contributors

import java.util.ArrayList

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor

import kotlin.reflect.jvm.internal.impl.name.Name

interface ClassContributor {

    fun collectFunctionsInto(
        thisDescriptor: ClassDescriptor,
        result: ArrayList<Any?>
    )

    fun getFunctionNames(thisDescriptor: ClassDescriptor): ArrayList<Name>

    fun addFieldsNamed(
        thisDescriptor: LazyJavaClassDescriptor,
        name: Name,
        result: ArrayList<Any?>
    )

    fun addFunctionsNamed(
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: ArrayList<Any?>
    )

    fun getFieldNames(thisDescriptor: LazyJavaClassDescriptor): ArrayList<Name>

    companion object {
        // Has no delegates, so each call adds nothing and each name getter returns an empty list.
        val EMPTY_COMPOSITE = CompositeClassContributor(emptyList())
    }
}
