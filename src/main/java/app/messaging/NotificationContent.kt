/*
 * Notification text plus an icon resource, serialized by NotificationViewSerializer; the
 * two-argument constructor uses the default push icon.
 */
package app.messaging

import ru.yandex.team.app.R

@kotlinx.serialization.Serializable(with = NotificationViewSerializer::class)
class NotificationContent(
	val title: String,
	val description: String,
	val icon: Int,
) {
	constructor(title: String, description: String) : this(
		title = title,
		description = description,
		icon = R.drawable.ic_push_notification
	)
}
