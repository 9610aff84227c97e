/*
 * Hand-written kotlinx serializer for Experiment. The descriptor is built in init with two
 * required elements, "handler" and "passport". deserialize reads elements in any order and records
 * each in a bitmask, then fails if either is absent. serialize writes both in index order. The
 * suppressions let the file call library-internal members such as throwMissingFieldException.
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

/**
 * Serializer of one experiment: its handler name and its passport body, both required.
 */
@OptIn(InternalSerializationApi::class)
object ExperimentSerializer : GeneratedSerializer<Experiment> {
    /**
     * There is no initializer here, so the init block below must assign it.
     */
    override val descriptor: SerialDescriptor

    /**
     * The order matches the element indices: 0 is the String handler and 1 is the body.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), PassportExperimentsBodySerializer)

    override fun deserialize(decoder: Decoder): Experiment {
        val desc = this.descriptor
        val input: CompositeDecoder = decoder.beginStructure(desc)
        var handler: String? = null
        var passport: PassportExperimentsBody? = null
        // Bit 1 is handler, bit 2 is passport.
        var seen = 0
        var reading = true
        while (reading) {
            // A return of -1 means no elements are left, and any index other than 0 or 1 is
            // rejected.
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> reading = false
                0 -> {
                    handler = input.decodeStringElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    // The earlier value is passed in, so a repeated key is decoded against it.
                    passport = input.decodeSerializableElement(desc, 1, PassportExperimentsBodySerializer, passport)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // For example, if only handler arrived, seen is 1, and 1 and 3 gives 1, not 3, so this
        // throws and names passport as missing.
        if (3 != (seen and 3)) {
            throwMissingFieldException(seen, 3, desc)
        }
        // Both !! are sound because the bitmask check has passed.
        return Experiment(handler!!, passport!!)
    }

    override fun serialize(encoder: Encoder, value: Experiment) {
        val desc = this.descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, value.handler)
        output.encodeSerializableElement(desc, 1, PassportExperimentsBodySerializer, value.passport)
        output.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    init {
        // The last argument, 2, is the element count.
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.yandex.passport.internal.network.backend.requests.ExperimentsRequest.Experiment", this, 2)
        // false marks the element as not optional, which is why both bits are required.
        serialDescriptor.addElement("handler", false)
        serialDescriptor.addElement("passport", false)
        descriptor = serialDescriptor
    }
}
