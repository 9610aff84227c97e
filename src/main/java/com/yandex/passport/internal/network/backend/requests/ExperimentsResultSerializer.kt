/*
 * Maps ExperimentsResult to and from a two-element structure, status and experiments. The
 * experiments list goes through the list serializer held in ExperimentsResult.CHILD_SERIALIZERS,
 * so that array and this object must agree on index 1. deserialize records in a bitmask which
 * elements arrived and rejects input missing either one. serialize writes both in descriptor
 * order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.passport.internal.network.backend.requests

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ExperimentsResultSerializer:GeneratedSerializer<ExperimentsResult> {
    override val descriptor: SerialDescriptor
    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 1 is non-null in CHILD_SERIALIZERS, so this assertion holds; index 0 is replaced
        // by the built-in string serializer.
        val experimentsSerializer = ExperimentsResult.CHILD_SERIALIZERS[1]!!
        return arrayOf(String.serializer(), experimentsSerializer)
    }
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ExperimentsResult {
        val desc = this.descriptor
        val input: CompositeDecoder = decoder.beginStructure(desc)
        val childSerializers: Array<KSerializer<*>?> = ExperimentsResult.CHILD_SERIALIZERS
        var status: String? = null
        var reading: Boolean = true
        // Bit 0 marks status and bit 1 marks experiments, so a value of 3 means both were read.
        var seen: Int = 0
        // Typed Any? because it is filled through the generic decodeSerializableElement and is
        // only cast to a list after the presence check.
        var experiments: Any? = null
        while (reading) {
            val index = input.decodeElementIndex(desc)
            when (index) {
                -1 -> reading = false
                0 -> {
                    status = input.decodeStringElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    // The earlier value is passed back as previousValue, so a repeated experiments
                    // key gives the decoder the list already read.
                    experiments = input.decodeSerializableElement(desc, 1, childSerializers[1]!!, experiments)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // both fields are required
        if (3 != (seen and 3)) {
            // Example: a body with only status sets seen to 1, and 1 and 3 is 1, so this throws
            // rather than building a result with a null list.
            throwMissingFieldException(seen, 3, desc)
        }
        val result: ExperimentsResult = ExperimentsResult(status!!, (experiments as List<Experiment>))
        return result
    }
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ExperimentsResult) {
        val desc = ExperimentsResultSerializer.descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, value.status)
        // This unchecked cast relies on CHILD_SERIALIZERS[1] being the ListSerializer of
        // ExperimentSerializer.
        output.encodeSerializableElement(desc, 1, ExperimentsResult.CHILD_SERIALIZERS[1] as KSerializer<List<Experiment>>, value.experiments)
        output.endStructure(desc)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
    init {
        // The order of the addElement calls fixes indices 0 and 1, which deserialize and serialize
        // use.
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.yandex.passport.internal.network.backend.requests.ExperimentsRequest.Result", this, 2)
        serialDescriptor.addElement("status", false)
        serialDescriptor.addElement("experiments", false)
        descriptor = serialDescriptor
    }
}
