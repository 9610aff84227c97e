/*
 * Reads and writes an AppDescription as a structure of three required keys: app_version as a plain
 * string, prefetch through the list serializer held in AppDescription.serializers slot 1, and
 * cache through CalendarCacheSerializer. The descriptor built in init fixes each key's element
 * index. childSerializers, deserialize and serialize all rely on that same 0, 1, 2 order, so
 * adding or reordering a key means changing all four places together.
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
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object AppDescriptionSerializer : GeneratedSerializer<AppDescription>
{
	/**
	 * Positions must match the descriptor's element indices; the !! throws a NullPointerException
	 * if slot 1 of AppDescription.serializers is null.
	 */
	public override fun childSerializers(): Array<KSerializer<*>>
        {
            return arrayOf(StringSerializer, AppDescription.serializers[1]!!, CalendarCacheSerializer)
        }
    
public override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
	
	public override val descriptor: SerialDescriptor
	
	init
	{
		// Element indices follow addElement order, so app_version is 0, prefetch is 1 and cache is
		// 2; false marks each one as not optional.
		val descriptor = PluginGeneratedSerialDescriptor("ru.yandex.team.app.clean.features.calendar.data.dto.CalendarManifestJson.AppDescription", this, 3)
		descriptor.addElement("app_version", false)
		descriptor.addElement("prefetch", false)
		descriptor.addElement("cache", false)
		this.descriptor = descriptor
	}
	
	@Suppress("UNCHECKED_CAST")
	public override fun deserialize(decoder: Decoder): AppDescription
	{
		val cursor = decoder.beginStructure(descriptor)
        run {
            var index = 0
            var propField: String? = null
            var propField2: List<PrefetchEntry>? = null
            var cache: CalendarCache? = null
            
            // Keys may arrive in any order; decodeElementIndex returns -1 once the structure has
            // no more elements, which ends the loop.
            var complete = true;
            while (complete)
            {
                val tag = cursor.decodeElementIndex(this.descriptor)
                when (tag)
                {
                    -1 -> complete = false
                    0 ->
                    {
                        propField = cursor.decodeStringElement(this.descriptor, tag)
                        // Each key sets its own bit in index: 1 for app_version, 2 for prefetch
                        // and 4 for cache.
                        index = index or 1
                    }
                    1 ->
                    {
                        val c = AppDescription.serializers[1]
                        // The unchecked cast relies on slot 1 holding a serializer that yields a
                        // List<PrefetchEntry>.
                        propField2 = cursor.decodeSerializableElement(this.descriptor, tag, c!!, propField2) as List<PrefetchEntry>
                        index = index or 2
                    }
                    2 ->
                    {
                        val c = CalendarCacheSerializer
                        cache = cursor.decodeSerializableElement(this.descriptor, tag, c, cache)
                        index = index or 4
                    }
                    else -> throw UnknownFieldException(tag)
                }
            }
            
            // The mask is checked only after endStructure. For example, input with app_version and
            // cache but no prefetch leaves index at 5, and 5 and 7 is 5, so
            // throwMissingFieldException reports prefetch using the descriptor.
            cursor.endStructure(this.descriptor)
            // Every one of the three fields is required.
            if ((index and 7) != 7) throwMissingFieldException(index, 7, this.descriptor)
            // Once the mask check passes, all three locals are set, so these !! operators cannot
            // throw.
            @Suppress("UNCHECKED_CAST", "IMPLICIT_NOT_NULL")
            return AppDescription(propField!!, propField2!!, cache!!)
        }
	}
	
	@Suppress("UNCHECKED_CAST")
	public override fun serialize(encoder: Encoder, value: AppDescription)
	{
		val v = value
		// Every call writes all three keys, in index order.
		val writer = encoder.beginStructure(this.descriptor)
		writer.encodeStringElement(this.descriptor, 0, v.appVersion)
		val s1 = AppDescription.serializers[1] as KSerializer<List<PrefetchEntry>>
		writer.encodeSerializableElement(this.descriptor, 1, s1, v.prefetch)
		val s = CalendarCacheSerializer
		writer.encodeSerializableElement(this.descriptor, 2, s, v.cache)
		writer.endStructure(this.descriptor)
	}
}
