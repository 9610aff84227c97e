/*
 * Converts a Partitions value to and from a JSON array of plain strings, one per partition.
 * Decoding reads the whole array as a JSON tree, then wraps each string in Partition and the
 * resulting list in Partitions. Encoding writes each partition's value as a string element under
 * the list descriptor.
 */
package com.yandex.passport.internal.entities

import com.yandex.passport.api.Partition
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.listSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

/**
 * Serializes [Partitions] as a list of partition strings.
 */
internal object PartitionSerializer: KSerializer<Partitions> {

    @OptIn(ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor =
        listSerialDescriptor(PrimitiveSerialDescriptor("partition", PrimitiveKind.STRING))

    override fun deserialize(decoder: Decoder): Partitions {
        // Decoding needs the JSON tree, so any non-JSON decoder fails here with
        // IllegalArgumentException.
        require(decoder is JsonDecoder)
        return decoder.decodeJsonElement()
            .jsonArray
            .map {
                // Input that is not an array, or an element that is not a primitive, throws; a
                // numeric element such as 5 becomes the text "5".
                it.jsonPrimitive.content
            }.map {
                Partition(it)
            }.let {
                Partitions(it)
            }
    }

    override fun serialize(encoder: Encoder, value: Partitions) {
        encoder.beginCollection(
            descriptor,
            collectionSize = value.count()
        ).apply {
            // The index i places each element at its position in the collection.
            value.forEachIndexed { i, it ->
                encodeStringElement(descriptor, i, it.value)
            }
        }.endStructure(descriptor)
    }
}
