package scheduling

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import modules.ModuleDescriptor
import app.serialization.Codec
import app.serialization.Deserializer
import app.serialization.Serializer
import serialmodules.SerializersModule

/**
 * Decoder with nothing to read. Lookups return null, member hooks do nothing, and primitive reads
 * throw SerializationException through failUntyped.
 */
object EmptyDecoder : AbstractDecoder() {

    override fun findDeserializer(
        serializedClassName: String,
        module: SerializersModule
    ): Deserializer<Any?>? = null

    override fun findPolymorphicEncoder(
        obj: Any,
        module: SerializersModule
    ): Serializer<Any?>? = null

    override fun createStructureDecoder(
        module: SerializersModule,
        typeArguments: List<Codec<*>>
    ): Codec<*>? = null

    override fun applyMember(member: CallableMemberDescriptor) {}

    override fun copyOverrides(
        from: CallableMemberDescriptor,
        to: CallableMemberDescriptor
    ) {}

    /**
     * These reads always fail. The other primitive reads fail through the inherited defaults.
     */
    override fun decodeShort(): Short = failUntyped()
    override fun decodeByte(): Byte = failUntyped()
    override fun decodeLong(): Long = failUntyped()
    override fun decodeInt(): Int = failUntyped()

    override fun setModule(module: ModuleDescriptor) {}
}
