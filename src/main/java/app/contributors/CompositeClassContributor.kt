/*
 * Fans each contributor call out to a fixed list of delegates, in list order. The append-style
 * calls hand the same caller-owned list to every delegate, so their results pile up in one list.
 * The name getters concatenate each delegate's names into a new list. Duplicates are kept and no
 * delegate is skipped.
 */
package app.contributors

import java.util.ArrayList

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor

import kotlin.reflect.jvm.internal.impl.name.Name

class CompositeClassContributor(inner: List<ClassContributor>) : ClassContributor {

    val delegates: List<ClassContributor> = inner

    override fun collectFunctionsInto(
        thisDescriptor: ClassDescriptor,
        result: ArrayList<Any?>
    ) {
        delegates.forEach { it.collectFunctionsInto(thisDescriptor, result) }
    }

    override fun getFunctionNames(thisDescriptor: ClassDescriptor): ArrayList<Name> {
        val result = ArrayList<Name>()
        for (delegate in delegates) {
            // Example: delegates returning [a, b] and [b] give [a, b, b]; with no delegates the
            // result is empty.
            result.addAll(delegate.getFunctionNames(thisDescriptor))
        }
        return result
    }

    override fun addFieldsNamed(
        thisDescriptor: LazyJavaClassDescriptor,
        name: Name,
        result: ArrayList<Any?>
    ) {
        for (delegate in delegates) {
            // Each delegate sees the entries that earlier delegates already added.
            delegate.addFieldsNamed(thisDescriptor, name, result)
        }
    }

    override fun addFunctionsNamed(
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: ArrayList<Any?>
    ) {
        for (delegate in delegates) {
            delegate.addFunctionsNamed(thisDescriptor, name, result)
        }
    }

    override fun getFieldNames(thisDescriptor: LazyJavaClassDescriptor): ArrayList<Name> {
        val result = ArrayList<Name>()
        for (delegate in delegates) {
            result.addAll(delegate.getFieldNames(thisDescriptor))
        }
        return result
    }
}
