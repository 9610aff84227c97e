/*
 * Converts ImportantContactsWidgetDataVO to and from any kotlinx.serialization format as a
 * structure with one required element, items. In both directions the list serializer comes from
 * ImportantContactsWidgetDataVO.serializers[0], an ArrayListSerializer over ItemSerializer, so
 * each list entry is read and written by ItemSerializer. Decoding records each element it reads in
 * a bit mask and passes the mask to the class's internal constructor, which throws a missing-field
 * error when the items bit is not set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.search2

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException

public object DataSerializer : GeneratedSerializer<ImportantContactsWidgetDataVO> {
    /**
     * The element count 1 and index 0 for items must stay in step with the when branch in
     * deserialize, the index used in serialize and the order of childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.yandex.team.app.clean.features.search.ui.dto.ImportantContactsWidgetDataVO", this, 1).apply {
        addElement("items", false)
    }

    override fun deserialize(decoder: Decoder): ImportantContactsWidgetDataVO {
        val localDescriptor = descriptor
        var bitMask = 0
        var continueLoop = true
        var field1: List<ImportantContactsWidgetDataItemVO>? = null
        val sourceDecoder = decoder.beginStructure(localDescriptor)

        while (continueLoop) {
            // The format picks the order of indices and may repeat one; a repeated items element
            // is decoded again with the earlier list passed as the previous value.
            when (val index = sourceDecoder.decodeElementIndex(localDescriptor)) {
                // -1 marks the end of the structure
                -1 -> continueLoop = false
                0 -> {
                    field1 = sourceDecoder.decodeSerializableElement(localDescriptor, index, ImportantContactsWidgetDataVO.serializers[0] as KSerializer<List<ImportantContactsWidgetDataItemVO>>, field1)
                    // Bit 1 marks items as read; for example, input without an items element
                    // leaves bitMask at 0, and the constructor then throws instead of building an
                    // object.
                    bitMask = bitMask or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure is called only after the loop sees -1, so the format can finish reading the
        // structure before the object is built.
        sourceDecoder.endStructure(localDescriptor)

        return ImportantContactsWidgetDataVO(bitMask, field1)
    }

    override fun serialize(encoder: Encoder, value: ImportantContactsWidgetDataVO) {
        val localDescriptor = descriptor
        val encoderOutput = encoder.beginStructure(localDescriptor)
        encoderOutput.encodeSerializableElement(localDescriptor, 0, ImportantContactsWidgetDataVO.serializers[0] as KSerializer<List<ImportantContactsWidgetDataItemVO>>, value.items)
        encoderOutput.endStructure(localDescriptor)
    }

    /**
     * The array holds one serializer per element, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ImportantContactsWidgetDataVO.serializers[0])

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
