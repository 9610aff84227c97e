package app.messaging

/**
 * xiva has no val, so it is not stored on the instance. PushController fills serviceId from the
 * message's "service" field; ServiceNotificationShower reads these three under these names.
 */
class NotificationRequest(
    val serviceId: String?,
    val content: NotificationContent?,
    val deeplink: NotificationData,
    xiva: XivaData
)
