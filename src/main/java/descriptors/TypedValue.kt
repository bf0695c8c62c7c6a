/*
 * Single read-only property exposing the KotlinType of a value.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * A value that has a Kotlin type.
 */
interface TypedValue {
    val type: KotlinType
}
