package app.messaging

/**
 * xiva has no val, so it is not stored on the instance.
 */
class NotificationRequest(
    val title: String?,
    val view: NotificationContent?,
    val data: NotificationData,
    xiva: XivaData
)
