// Mirrors the serialization plugin's output, which relies on library internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model2

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Reads and writes WidgetInfoCache as a two-field structure, with widgets at index 0 and expiresAt
 * at index 1. These indices tie the descriptor, both methods and childSerializers together.
 */
@OptIn(InternalSerializationApi::class)
object WidgetInfoCacheSerializer : GeneratedSerializer<WidgetInfoCache> {
    override val descriptor: SerialDescriptor
    init {
        // The 2 is the element count and must equal the number of addElement calls. Passing false
        // marks each element as required.
        val tmp0_serialDesc = PluginGeneratedSerialDescriptor("ru.yandex.team.app.shared.layout.manager.data.WidgetInfoCache", this, 2)
        tmp0_serialDesc.addElement("widgets", false)
        tmp0_serialDesc.addElement("expiresAt", false)
        descriptor = tmp0_serialDesc
    }
    override fun deserialize(decoder: Decoder): WidgetInfoCache {
        val local_serialDesc = descriptor
        val local_input = decoder.beginStructure(local_serialDesc)
        var local_tmp0_typeParamSers = WidgetInfoCache.typeSerializers
        // Stays 1 until the decoder reports the end with index -1. Keys may arrive in any order,
        // and each pass handles one of them.
        var local_local0_elemCounter = 1
        // Collects one bit per element read, 1 for widgets and 2 for expiresAt. The
        // WidgetInfoCache constructor checks this mask against 3.
        var local_local1_optFlag = 0
        var local_local2_value: Map<WidgetInfoId, WidgetInfo>? = null
        var local_local3_value: Instant? = null
        while(local_local0_elemCounter != 0) {
            val local_tmp0_index = local_input.decodeElementIndex(local_serialDesc)
            when(local_tmp0_index) {
                -1 -> {
                    run {
                        local_local0_elemCounter = 0
                    }
                }
                0 -> {
                    // The earlier map is passed back, so a repeated widgets key hands the map
                    // serializer the value read before. OR-ing the bit a second time leaves the
                    // mask unchanged.
                    local_local2_value = local_input.decodeSerializableElement(local_serialDesc, 0, local_tmp0_typeParamSers[0] as KSerializer<Map<WidgetInfoId,WidgetInfo>>, local_local2_value)
                    local_local1_optFlag = local_local1_optFlag or 1
                }
                1 -> {
                    // InstantIso8601Serializer reads the instant from an ISO-8601 string.
                    local_local3_value = local_input.decodeSerializableElement(local_serialDesc, 1, InstantIso8601Serializer, local_local3_value)
                    local_local1_optFlag = local_local1_optFlag or 2
                }
                else -> throw UnknownFieldException(local_tmp0_index)
            }
        }
        local_input.endStructure(local_serialDesc)
        // Missing fields are not checked here. The constructor throws if either bit is absent; for
        // example, mask 2 means widgets never arrived.
        return WidgetInfoCache(local_local1_optFlag, local_local2_value, local_local3_value)
    }
    /**
     * Always writes both elements in index order and skips neither, matching the required flags in
     * the descriptor.
     */
    override fun serialize(encoder: Encoder, obj: WidgetInfoCache) {
        val local_serialDesc = descriptor
        val local_output = encoder.beginStructure(local_serialDesc)
        local_output.encodeSerializableElement(local_serialDesc, 0, WidgetInfoCache.typeSerializers[0] as KSerializer<Map<WidgetInfoId,WidgetInfo>>, obj.widgets)
        local_output.encodeSerializableElement(local_serialDesc, 1, InstantIso8601Serializer, obj.expiresAt)
        local_output.endStructure(local_serialDesc)
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        // The !! holds because the companion fills typeSerializers[0] with a map serializer.
        return arrayOf(WidgetInfoCache.typeSerializers[0]!!, InstantIso8601Serializer)}
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()}
}
