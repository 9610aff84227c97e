/*
 * Holds the trip orders as a Chunk; ChunkSerializer encodes it as a bare list.
 */
package app.model

import app.content.Payload as Chunk
import kotlinx.serialization.Serializable

@Serializable(with = ChunkSerializer::class)
class TripsResponse(val trips: List<Order>) : Chunk
