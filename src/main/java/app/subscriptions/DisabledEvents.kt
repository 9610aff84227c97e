package app.subscriptions

/**
 * One service's entry of a push subscription: its tag (type) and the events of it that stay
 * switched on.
 */
data class DisabledEvents(val type: String, val allowedEvents: Set<String>)
