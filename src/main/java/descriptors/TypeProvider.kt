/*
 * Marks a typed value that also carries a separately declared type.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.types.KotlinType

interface TypeProvider : TypedValue {

    val declaredType : KotlinType
}
