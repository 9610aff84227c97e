/*
 * Converts ImportantContactsWidgetDataItemVO to and from a structure with three required elements:
 * avatar at index 0, login at 1 and fullName at 2. The avatar goes through the polymorphic
 * serializer held in ImportantContactsWidgetDataItemVO.serializers[0], while the login and full
 * name are read and written as plain string elements. Decoding sets bit 1, 2 or 4 for each element
 * it reads, and the data class's internal constructor requires all three bits, that is a mask of
 * 7. DataSerializer reaches this object through the list serializer it uses for items.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.search2

import app.ui.compose2.SessionInfo as Image
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException

object ItemSerializer : GeneratedSerializer<ImportantContactsWidgetDataItemVO> {
    /**
     * The element order here fixes the indices in deserialize, serialize and childSerializers, and
     * must stay the same in all of them.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.yandex.team.app.clean.features.search.ui.dto.ImportantContactsWidgetDataItemVO", this, 3).apply {
        addElement("avatar", false)
        addElement("login", false)
        addElement("fullName", false)
    }

    override fun deserialize(decoder: Decoder): ImportantContactsWidgetDataItemVO {
        var bitMask = 0
        var field1: Image? = null
        var field2: String? = null
        var field3: String? = null
        var continueLoop = true
        val sourceDecoder = decoder.beginStructure(descriptor)

        // The loop runs until the format returns -1; any index other than 0 to 2 stops decoding
        // with UnknownFieldException.
        while (continueLoop) {
            when (val index = sourceDecoder.decodeElementIndex(descriptor)) {
                // -1 marks the end of the structure
                -1 -> continueLoop = false
                0 -> {
                    // The earlier avatar is passed as the previous value, so a repeated avatar
                    // element is decoded again with it.
                    field1 = sourceDecoder.decodeSerializableElement(descriptor, index, ImportantContactsWidgetDataItemVO.serializers[0] as KSerializer<Image>, field1)
                    bitMask = bitMask or 1
                }
                1 -> {
                    field2 = sourceDecoder.decodeStringElement(descriptor, index)
                    // A repeated login element simply overwrites the earlier string.
                    bitMask = bitMask or 2
                }
                2 -> {
                    field3 = sourceDecoder.decodeStringElement(descriptor, index)
                    // After all three elements arrive, bitMask is 1 or 2 or 4 = 7, the only value
                    // the constructor accepts.
                    bitMask = bitMask or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }

        sourceDecoder.endStructure(descriptor)

        // Fields still null here are caught by the mask check before the constructor's !!
        // operators run.
        return ImportantContactsWidgetDataItemVO(bitMask, field1, field2, field3)
    }

    override fun serialize(encoder: Encoder, value: ImportantContactsWidgetDataItemVO) {
        val localDescriptor = descriptor
        val encoderOutput = encoder.beginStructure(localDescriptor)
        // Writing goes in index order 0, 1, 2, and the same polymorphic serializer is used as when
        // reading.
        encoderOutput.encodeSerializableElement(localDescriptor, 0, ImportantContactsWidgetDataItemVO.serializers[0] as KSerializer<Image>, value.avatar)
        encoderOutput.encodeStringElement(localDescriptor, 1, value.login)
        encoderOutput.encodeStringElement(localDescriptor, 2, value.fullName)
        encoderOutput.endStructure(localDescriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(ImportantContactsWidgetDataItemVO.serializers[0]!!, StringSerializer, StringSerializer)

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
