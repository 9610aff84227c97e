/*
 * Reads and writes a PrefetchEntry as a structure of three required keys: name and url as strings
 * and period_minutes as a Long. The init block fixes their indices at 0, 1 and 2, and the child
 * serializer list, the decode loop and the encode calls all follow that order. Unlike the other
 * fields, period_minutes is held in a non-null Long that starts at 0, so only the bit mask shows
 * whether it was read.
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
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object PrefetchEntrySerializer : GeneratedSerializer<PrefetchEntry>
{
	public override fun childSerializers(): Array<KSerializer<*>>
        {
            // The array constructor calls the lambda only for indices 0 to 2, so the else branch
            // never runs.
            return Array<KSerializer<*>>(3) { index ->
                when (index) {
                    0 -> StringSerializer
                    1 -> StringSerializer
                    2 -> LongSerializer
                    else -> throw NoSuchElementException()
                }
            }
        }
    
public override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
	
	public override val descriptor: SerialDescriptor
	
	init
	{
		val descriptor = PluginGeneratedSerialDescriptor("ru.yandex.team.app.clean.features.calendar.data.dto.CalendarManifestJson.PrefetchEntry", this, 3)
		descriptor.addElement("name", false)
		descriptor.addElement("url", false)
		// period_minutes maps to periodMinutes and is read with decodeLongElement, so a value the
		// decoder cannot read as a Long fails there.
		descriptor.addElement("period_minutes", false)
		this.descriptor = descriptor
	}
	
	public override fun deserialize(decoder: Decoder): PrefetchEntry
	{
		val cursor = decoder.beginStructure(descriptor)
        run {
            var index = 0
            var field: String? = null
            var field2: String? = null
            // The 0 start value is never returned for missing input, because the mask check below
            // throws first; an explicit 0 in the input is kept as it is.
            var propField: Long = 0
            
            var complete = true;
            while (complete)
            {
                val tag = cursor.decodeElementIndex(this.descriptor)
                when (tag)
                {
                    -1 -> complete = false
                    0 ->
                    {
                        field = cursor.decodeStringElement(this.descriptor, tag)
                        index = index or 1
                    }
                    1 ->
                    {
                        field2 = cursor.decodeStringElement(this.descriptor, tag)
                        index = index or 2
                    }
                    2 ->
                    {
                        propField = cursor.decodeLongElement(this.descriptor, tag)
                        // Bit 4 is the only sign that period_minutes was read, since propField can
                        // never be null.
                        index = index or 4
                    }
                    else -> throw UnknownFieldException(tag)
                }
            }
            
            // For input with name and period_minutes but no url, index ends at 5, so the check
            // below fails and reports url as missing.
            cursor.endStructure(this.descriptor)
            // Every one of the three fields is required.
            if ((index and 7) != 7) throwMissingFieldException(index, 7, this.descriptor)
            @Suppress("UNCHECKED_CAST", "IMPLICIT_NOT_NULL")
            return PrefetchEntry(field!!, field2!!, propField)
        }
	}
	
	public override fun serialize(encoder: Encoder, value: PrefetchEntry)
	{
		val v = value
		val writer = encoder.beginStructure(this.descriptor)
		writer.encodeStringElement(this.descriptor, 0, v.name)
		writer.encodeStringElement(this.descriptor, 1, v.url)
		writer.encodeLongElement(this.descriptor, 2, v.periodMinutes)
		writer.endStructure(this.descriptor)
	}
}
