package approvals

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException

import kotlinx.serialization.descriptors.SerialDescriptor

import app.rendering.values.Decoder
import app.rendering.values.Encoder

import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import me.b0_2

/**
 * Serializes the approvals content object as a structure with a single "result" element,
 * delegating its body to ResultSerializer.
 */
object ApprovalsContentSerializer : GeneratedSerializer<GetGapByIdContinuation> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.yandex.team.app.shared.features.approvals.data.dto.ApprovalsContent", this, 1).apply {
            addElement("result", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ResultSerializer)

    override fun serialize(encoder: Encoder, value: GetGapByIdContinuation) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        // Element 0 is written with ResultSerializer; the index must match the order given to
        // addElement.
        output.encodeSerializableElement(descriptor, 0, ResultSerializer, value.result)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): GetGapByIdContinuation {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        // bit mask of the fields that were read
        var seen1 = 0
        // Stays null if "result" never appears in the input; the missing bit in seen1 tells the
        // constructor so.
        var result: StoreLifecycleTask? = null
        var readAll = false
        while (!readAll) {
            when (val nextIndex = input.decodeElementIndex(descriptor)) {
                -1 -> readAll = true
                0 -> {
                    result = input.decodeSerializableElement(descriptor, 0, ResultSerializer, result)
                    seen1 = seen1 or 1
                }
                else -> throw UnknownFieldException(nextIndex)
            }
        }
        input.endStructure(descriptor)

        // seen1 goes to the constructor, which receives the mask of which fields were actually
        // read.
        return GetGapByIdContinuation(seen1, result)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return b0_2.b
    }
}
