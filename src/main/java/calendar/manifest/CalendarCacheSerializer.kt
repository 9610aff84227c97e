/*
 * Reads and writes a CalendarCache as a structure with one required key, resources. Its value is
 * decoded and encoded as a List<PrefetchEntry> by the serializer held in CalendarCache.serializers
 * slot 0. The descriptor from init gives resources index 0, and childSerializers, deserialize and
 * serialize all use that index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package calendar.manifest

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object CalendarCacheSerializer : GeneratedSerializer<CalendarCache>
{
	public override fun childSerializers(): Array<KSerializer<*>>
        {
            // The !! throws if slot 0 of CalendarCache.serializers is null.
            return arrayOf(CalendarCache.serializers[0]!!)
        }
    
public override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
	
	public override val descriptor: SerialDescriptor
	
	init
	{
		val descriptor = PluginGeneratedSerialDescriptor("ru.yandex.team.app.clean.features.calendar.data.dto.CalendarManifestJson.CalendarCache", this, 1)
		descriptor.addElement("resources", false)
		this.descriptor = descriptor
	}
	
	@Suppress("UNCHECKED_CAST")
	public override fun deserialize(decoder: Decoder): CalendarCache
	{
		val cursor = decoder.beginStructure(descriptor)
        run {
            // The child serializer is fetched once, before the loop; its !! runs only when a
            // resources key is actually present.
            val c = CalendarCache.serializers[0]
            var propField: List<PrefetchEntry>? = null
            var index = 0
            
            var complete = true;
            while (complete)
            {
                val tag = cursor.decodeElementIndex(this.descriptor)
                when (tag)
                {
                    -1 -> complete = false
                    0 ->
                    {
                        propField = cursor.decodeSerializableElement(this.descriptor, tag, c!!, propField) as List<PrefetchEntry>
                        // With a single element the mask is assigned 1 rather than or-ed, and a
                        // repeated resources key leaves it at 1.
                        index = 1
                    }
                    else -> throw UnknownFieldException(tag)
                }
            }
            
            // An empty object leaves index at 0, and 0 and 1 is 0, so throwMissingFieldException
            // reports resources as missing; an empty list under resources is accepted.
            cursor.endStructure(this.descriptor)
            // The single field is required.
            if ((index and 1) != 1) throwMissingFieldException(index, 1, this.descriptor)
            @Suppress("UNCHECKED_CAST", "IMPLICIT_NOT_NULL")
            return CalendarCache(propField!!)
        }
	}
	
	@Suppress("UNCHECKED_CAST")
	public override fun serialize(encoder: Encoder, value: CalendarCache)
	{
		val v = value
		val writer = encoder.beginStructure(this.descriptor)
		val s = CalendarCache.serializers[0] as KSerializer<List<PrefetchEntry>>
		writer.encodeSerializableElement(this.descriptor, 0, s, v.resources)
		writer.endStructure(this.descriptor)
	}
}
