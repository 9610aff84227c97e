/*
 * Converts ServicesWidgetContent to and from kotlinx.serialization formats as a structure with one
 * required element, result. result is a list whose serializer is slot 0 of
 * ServicesWidgetContent.serializers. deserialize throws if result never appears, and serialize
 * always writes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package search.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object ServicesWidgetContentSerializer : GeneratedSerializer<ServicesWidgetContent> {
    override val descriptor = PluginGeneratedSerialDescriptor("ru.yandex.team.app.clean.features.search.data.dto.ServicesWidgetContent", this, 1).apply {
        addElement("result", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers0 = ServicesWidgetContent.serializers
        // The !! throws if slot 0 of the companion array is null.
        return arrayOf<KSerializer<*>>(serializers0[0]!!)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> { return super.typeParametersSerializers() }

    override fun deserialize(decoder: Decoder): ServicesWidgetContent {
        val dec = decoder.beginStructure(descriptor)
        val serializers0 = ServicesWidgetContent.serializers
        // set once the only element was read
        var seen = 0
        var tmp0: List<Any>? = null
        loop@ while(true) {
            val index = dec.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break@loop
                // The list is typed List<Any>, so its elements are whatever slot 0's serializer
                // produces. The cast is not checked here.
                0 -> { val it = dec.decodeSerializableElement(descriptor, 0, serializers0[0] as KSerializer<List<Any>>, tmp0, )
                    tmp0 = it
                    // Plain assignment works instead of or because there is only one element, so
                    // the mask can only be 0 or 1.
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // Input without result leaves seen at 0, and 0 and 1 = 0 ≠ 1, so this throws before the !!
        // below.
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        return ServicesWidgetContent(
            result = tmp0!!,
        )
    }

    /**
     * result has no default and is written on every call.
     */
    override fun serialize(encoder: Encoder, value: ServicesWidgetContent) {
        val output = encoder.beginStructure(descriptor)
        val serializers0 = ServicesWidgetContent.serializers
        val tmp0 = value.result; output.encodeSerializableElement(descriptor, 0, serializers0[0] as KSerializer<List<Any>>, tmp0)
        output.endStructure(descriptor)
    }
}
