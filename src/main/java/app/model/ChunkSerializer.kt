/*
 * Reads and writes TripsResponse as a bare list of Order values with no enclosing object, so its
 * descriptor and encoded form are exactly those of List<Order>.
 */
package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ChunkSerializer : KSerializer<TripsResponse> {
    val tripListSerializer = ListSerializer(Order.Companion.serializer() as KSerializer<Order>)
    override val descriptor: SerialDescriptor = tripListSerializer.descriptor

    override fun deserialize(decoder: Decoder): TripsResponse {
        val entries = tripListSerializer.deserialize(decoder)
        return TripsResponse(entries)
    }

    /**
     * Only the trips list is written; nothing else on the response is encoded.
     */
    override fun serialize(encoder: Encoder, value: TripsResponse) {
        tripListSerializer.serialize(encoder, value.trips)
    }
}
