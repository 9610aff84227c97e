/*
 * Reads and writes CabinSerialHolder as a structure with no elements. Its encoded form is always
 * an empty structure, and decoding always yields a new CabinSerialHolder.
 * CalendarRequestModelSerializer uses it for the params element.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.calendar.dto2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ParamsSerializer : GeneratedSerializer<CabinSerialHolder> {
    /**
     * The element count of 0 is what makes any element index other than -1 unknown on decoding.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.yandex.team.app.shared.features.calendar.data.dto.CalendarRequestModel.Params", ParamsSerializer, 0)

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>()
    }

    override fun deserialize(decoder: Decoder): CabinSerialHolder {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        // the structure has no fields, so only the end marker is accepted
        val index: Int = composite.decodeElementIndex(descriptor)
        if (index != -1) {
            throw UnknownFieldException(index)
        }
        composite.endStructure(descriptor)
        return CabinSerialHolder()
    }

    override fun serialize(encoder: Encoder, value: CabinSerialHolder) {
        // Nothing from value is written; only the opening and closing of the structure are
        // emitted.
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
