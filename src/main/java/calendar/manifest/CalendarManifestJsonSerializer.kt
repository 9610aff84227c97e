/*
 * Reads and writes the top-level manifest object with seven required keys. The snake_case keys
 * static_host, static_url, lang, index_page and dynamic_host map to string properties, i18n maps
 * to localizationContainer and the last key maps to appDescription. Decoding fills one nullable
 * local per key, records each key in a bit mask, checks the mask after the structure ends and only
 * then builds the data class. Encoding walks the same indices 0 to 6, passing i18n to the map
 * serializer in CalendarManifestJson.serializers slot 5 and appDescription to
 * AppDescriptionSerializer, which in turn nests CalendarCacheSerializer.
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
public object CalendarManifestJsonSerializer : GeneratedSerializer<CalendarManifestJson>
{
	public override fun childSerializers(): Array<KSerializer<*>>
        {
            // The order matches element indices 0 to 6; the !! throws if slot 5 of
            // CalendarManifestJson.serializers is null.
            return arrayOf(StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer, CalendarManifestJson.serializers[5]!!, AppDescriptionSerializer)
        }
    
public override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
	
	public override val descriptor: SerialDescriptor
	
	init
	{
		// The element count of 7 must equal the number of addElement calls, and each call's
		// position becomes that key's index in the when below.
		val descriptor = PluginGeneratedSerialDescriptor("ru.yandex.team.app.clean.features.calendar.data.dto.CalendarManifestJson", this, 7)
		descriptor.addElement("static_host", false)
		descriptor.addElement("static_url", false)
		descriptor.addElement("lang", false)
		descriptor.addElement("index_page", false)
		descriptor.addElement("dynamic_host", false)
		// The property is named localizationContainer, not i18n, so this key string alone links
		// the input key to that property.
		descriptor.addElement("i18n", false)
		descriptor.addElement("yandex", false)
		this.descriptor = descriptor
	}
	
	@Suppress("UNCHECKED_CAST")
	public override fun deserialize(decoder: Decoder): CalendarManifestJson
	{
		val cursor = decoder.beginStructure(descriptor)
        run {
            var index = 0
            var propField: String? = null
            var propField2: String? = null
            var field: String? = null
            var field2: String? = null
            var field3: String? = null
            var propField3: Map<String, Map<String, String>>? = null
            var appDescription: AppDescription? = null
            
            // decodeElementIndex yields each key's index in input order and -1 at the end; any
            // other value throws UnknownFieldException.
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
                        // The bits run from 1 for index 0 up to 64 for index 6, so all seven keys
                        // together give 127.
                        index = index or 1
                    }
                    1 ->
                    {
                        propField2 = cursor.decodeStringElement(this.descriptor, tag)
                        index = index or 2
                    }
                    2 ->
                    {
                        field = cursor.decodeStringElement(this.descriptor, tag)
                        index = index or 4
                    }
                    3 ->
                    {
                        field2 = cursor.decodeStringElement(this.descriptor, tag)
                        index = index or 8
                    }
                    4 ->
                    {
                        field3 = cursor.decodeStringElement(this.descriptor, tag)
                        index = index or 16
                    }
                    5 ->
                    {
                        val c = CalendarManifestJson.serializers[5]
                        // The cast holds because slot 5 holds a serializer from strings to
                        // string-to-string maps.
                        propField3 = cursor.decodeSerializableElement(this.descriptor, tag, c!!, propField3) as Map<String, Map<String, String>>
                        index = index or 32
                    }
                    6 ->
                    {
                        val c = AppDescriptionSerializer
                        appDescription = cursor.decodeSerializableElement(this.descriptor, tag, c, appDescription)
                        index = index or 64
                    }
                    else -> throw UnknownFieldException(tag)
                }
            }
            
            // For example, if only i18n is missing, index is 127 minus 32, which is 95. Since 95
            // and 127 is 95, not 127, throwMissingFieldException reports i18n.
            cursor.endStructure(this.descriptor)
            // Every one of the seven fields is required.
            if ((index and 127) != 127) throwMissingFieldException(index, 127, this.descriptor)
            // The mask check guarantees every local is non-null here, so no !! below can throw.
            @Suppress("UNCHECKED_CAST", "IMPLICIT_NOT_NULL")
            return CalendarManifestJson(propField!!, propField2!!, field!!, field2!!, field3!!, propField3!!, appDescription!!)
        }
	}
	
	@Suppress("UNCHECKED_CAST")
	public override fun serialize(encoder: Encoder, value: CalendarManifestJson)
	{
		val v = value
		// Each call writes every key, in index order, against the same descriptor used for
		// reading.
		val writer = encoder.beginStructure(this.descriptor)
		writer.encodeStringElement(this.descriptor, 0, v.staticHost)
		writer.encodeStringElement(this.descriptor, 1, v.staticUrl)
		writer.encodeStringElement(this.descriptor, 2, v.lang)
		writer.encodeStringElement(this.descriptor, 3, v.indexPage)
		writer.encodeStringElement(this.descriptor, 4, v.dynamicHost)
		val s2 = CalendarManifestJson.serializers[5] as KSerializer<Map<String, Map<String, String>>>
		writer.encodeSerializableElement(this.descriptor, 5, s2, v.localizationContainer)
		val s1 = AppDescriptionSerializer
		writer.encodeSerializableElement(this.descriptor, 6, s1, v.appDescription)
		writer.endStructure(this.descriptor)
	}
}
