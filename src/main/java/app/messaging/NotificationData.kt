package app.messaging

import kotlinx.serialization.Serializable

/**
 * The extras of a push: the link the notification opens.
 */
@Serializable(with = NotificationDataSerializer::class)
data class NotificationData(val url: String)
