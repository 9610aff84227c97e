package app.messaging

import kotlinx.serialization.Serializable

/**
 * What the push service adds to each message ("xiva" field): the id of the message in transit.
 */
@Serializable(with = XivaDataSerializer::class)
data class XivaData(val transitId: String)
