/*
 * Push notification with title, description and data, serialized by NotificationSerializer.
 */
package app.messaging

@kotlinx.serialization.Serializable(with = NotificationSerializer::class)
data class Notification(
	val title: String,
	val description: String,
	val data: NotificationData,
)
