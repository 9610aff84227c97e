/*
 * Builds the query parameters and form body for a subscribe call. The ktor request builder is
 * passed to invoke(). Each event type becomes a pair of filter variables and one rule that refers
 * to both. The filter is then serialized with the data source's Json and sent together with the
 * push token.
 */
package app.notifications

import app.push.filter.Filter as FilterBody
import app.push.filter.FilterSerializer
import app.push.filter.Rule as SendEvent
import app.push.filter.Var as FilterValue
import app.subscriptions.DisabledEvents as EventItem
import io.ktor.client.request.HttpRequestBuilder as c_2
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.ParametersBuilder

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
    val dataSource: MessagingRepository
) : (c_2) -> Unit {
    override fun invoke(request: c_2) {
        // Form-url-encoded to match the FormDataContent body set at the end.
        request.header("Content-Type", ContentType.Application.FormUrlEncoded)
        request.parameter("service", "your-service-id")
        request.parameter("app_name", appName)
        request.parameter("platform", platform)
        request.parameter("client", "your-service-id")
        // Ktor's parameter() skips null values, so a missing uuid or deviceId leaves that query
        // key out instead of sending "null".
        request.parameter("uuid", uuid)
        request.parameter("user", userId)
        request.parameter("device", deviceId)
        // One send_bright rule per event, in list order, followed by a single skip rule with no
        // condition. For type "chat" the condition is "isChat&isChatAllowedEvents".
        val filter = FilterBody(
            rules = events
                .map {
                    val eventType = it.type
                        .replaceFirstChar { char -> char.uppercase() }
                    SendEvent(
                        action = "send_bright",
                        condition = "is$eventType&is$eventType" + "AllowedEvents"
                    )
                } + SendEvent(action = "skip", condition = null),
            vars = events
                .flatMap {
                    // Each event adds two variables, a tag match on the raw type and its allowed
                    // events. toMap keeps the last value, so a repeated type overwrites the
                    // earlier entries.
                    val eventType = it.type
                        .replaceFirstChar { char -> char.uppercase() }
                    listOf(
                        "is$eventType" to FilterValue(hasTags = listOf(it.type)),
                        "is$eventType" + "AllowedEvents" to FilterValue(event = it.allowedEvents)
                    )
                }
                .toMap()
        )
        val subscribeRequestBody = ParametersBuilder()
        subscribeRequestBody.append("push_token", pushToken)
        // The filter travels as a JSON string inside one form field.
        subscribeRequestBody.append("filter", dataSource.json.encodeToString(FilterSerializer, filter))
        request.setBody(FormDataContent(subscribeRequestBody.build()))
    }
}
