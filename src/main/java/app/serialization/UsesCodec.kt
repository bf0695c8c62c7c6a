/*
 * Names the Codec for a class or type; it defaults to the Codec interface itself.
 */
package app.serialization

import kotlin.reflect.KClass

@MustBeDocumented
@Target(
    AnnotationTarget.TYPE,
    AnnotationTarget.CLASS
)
@Retention(AnnotationRetention.RUNTIME)
annotation class UsesCodec(val with: KClass<out Codec<*>> = Codec::class)
