/*
 * Request-building lambda that adds the widget id, target login, target uid and every extra entry
 * as URL parameters.
 */
package app.widgets.calendar

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter

internal class WidgetRequestParams(
    private val widgetId: Int,
    private val targetLogin: String?,
    private val targetUid: Long?,
    private val extraParams: Map<String, Any?>,
) : (HttpRequestBuilder) -> Unit {

    override operator fun invoke(builder: HttpRequestBuilder) {
        builder.parameter("ids", widgetId.toString())
        // Ktor's parameter skips null values, so a null login, uid or extra value leaves that
        // parameter out of the URL.
        builder.parameter("targetLogin", targetLogin)
        builder.parameter("targetUid", targetUid)
        extraParams.forEach { builder.parameter(it.key, it.value) }
    }
}
