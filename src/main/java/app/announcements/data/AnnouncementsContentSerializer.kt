/*
 * Converts the wrapper around a list of announcements as a structure with a single element named
 * result, at index 0. Both directions and childSerializers fetch the element serializer from slot
 * 0 of AnnouncementsContent.serializers, so that slot must hold the list serializer. deserialize
 * records in bit 0 of seen whether result was read, then passes the mask and the list to the
 * constructor.
 */
package app.announcements.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AnnouncementsContentSerializer : GeneratedSerializer<AnnouncementsContent> {
    
    override val descriptor: SerialDescriptor
    
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(AnnouncementsContent.serializers.get(0))
    }
    
    override fun deserialize(decoder: Decoder): AnnouncementsContent {
        // Stays null, with seen left at 0, when the input has no result key.
        var result: List<Announcement>? = null
        var seen: Int = 0
        var stop: Boolean = false
        val subReader = decoder.beginStructure(descriptor)
        while (!stop) {
            val index = subReader.decodeElementIndex(descriptor)
            if (index == -1) {
                stop = true
                continue
            } else if (index == 0) {
                // The earlier list is passed as the previous value, and the element serializer may
                // use it if the key repeats.
                result = subReader.decodeSerializableElement(descriptor, 0, AnnouncementsContent.serializers.get(0), result) as List<Announcement>?
                seen = seen.or(1)
            } else {
                // Any index other than -1 or 0 aborts decoding.
                throw UnknownFieldException(index)
            }
        }
        subReader.endStructure(descriptor)
        return AnnouncementsContent(seen, result)
    }
    
    override fun serialize(encoder: Encoder, value: AnnouncementsContent) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, AnnouncementsContent.serializers.get(0), value.result)
        output.endStructure(descriptor)
    }
    
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
    
    init {
        val generatedDescriptor = PluginGeneratedSerialDescriptor("ru.yandex.team.app.shared.features.announcements.data.dto.AnnouncementsContent", this, 1)
        generatedDescriptor.addElement("result", false)
        descriptor = generatedDescriptor
    }
}
