package app.notifications

import Db.n_2
import Dc.J_2
import Lb.c_2
import N4.h_2
import Qb.I_2
import e9.b_2
import filters.EventItem
import filters.FilterBody
import filters.FilterValue
import filters.SendEvent

/**
 * Fills the Xiva subscribe request: query parameters plus a form body
 * carrying the push token and the serialized event filter.
 */
class XivaSubscribeBody(
    val appName: String,
    val platform: String,
    val uuid: String?,
    val userId: Long,
    val deviceId: String?,
    val events: List<EventItem>,
    val pushToken: String,
    val dataSource: CancelGapContinuation
) : (c_2) -> Unit {
    override fun invoke(request: c_2) {
        h_2.I(request, "Content-Type", Qb.d_2.c)
        h_2.L(request, "service", "your-service-id")
        h_2.L(request, "app_name", appName)
        h_2.L(request, "platform", platform)
        h_2.L(request, "client", "your-service-id")
        // uuid and deviceId may be null; they are passed on as given.
        h_2.L(request, "uuid", uuid)
        h_2.L(request, "user", userId)
        h_2.L(request, "device", deviceId)
        // Actions keep event order and end with a catch-all "skip" action with no key, so it is
        // always placed after every event-specific action.
        val filter = FilterBody(
            actions = events
                .map {
                    // Only the first character is upper-cased, so an event type "chat" becomes
                    // "Chat" and yields the keys "isChat" and "isChatAllowedEvents".
                    val eventType = it.type
                        .replaceFirstChar { char -> char.uppercase() }
                    // Each event produces one "send_bright" action whose key joins its two filter
                    // value names with "&"; both names must match the keys built for values below.
                    SendEvent(
                        type = "send_bright",
                        key = "is$eventType&is$eventType" + "AllowedEvents"
                    )
                } + SendEvent(type = "skip", key = null),
            values = events
                .flatMap {
                    val eventType = it.type
                        .replaceFirstChar { char -> char.uppercase() }
                    listOf(
                        "is$eventType" to FilterValue(value = J_2.M(it.type)),
                        "is$eventType" + "AllowedEvents" to FilterValue(valueArray = it.allowedEvents)
                    )
                }
                .toMap()
        )
        val subscribeRequestBody = b_2.e()
        subscribeRequestBody.H0("push_token", pushToken)
        subscribeRequestBody.H0("filter", dataSource.json.c(FilterBody.serializer(), filter))
        // The form body is built only after both fields are set, so push_token and filter are both
        // carried in the request body.
        request.d = n_2(I_2(subscribeRequestBody.b))
        request.b(null)
    }
}
