package scheduling

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import app.serialization.Codec
import app.serialization.Deserializer
import app.serialization.Serializer
import descriptors2.SerialDescriptor
import kotlinx.serialization.modules.SerializersModule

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

    // The empty decoder is its own (empty) module: its lookups above all answer null.
    override val serializersModule: AbstractDecoder get() = this

    // The size is not known up front: -1 makes the caller read elements until the end.
    override fun decodeCollectionSize(descriptor: SerialDescriptor): Int = -1
}
