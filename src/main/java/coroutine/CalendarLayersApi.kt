/*
 * Fetches the user's calendar layers from the models endpoint under the configured calendar URL
 * and decodes the body as GetUserLayersResponse.
 */
package coroutine

import app.calendar.dto2.GetUserLayersResponse
import app.gap.network.ApiConfig
import app.gap.network.RequestProcessor
import io.ktor.client.call.body
import io.ktor.http.HttpMethod

internal class CalendarLayersApi(
    val client: RequestProcessor,
    calendarServantBaseUrl: ApiConfig,
) {
    /**
     * CalendarLayersRepository also posts layer updates to this URL.
     */
    val baseUrl = "${calendarServantBaseUrl.calendarUrl}/api/models"

    suspend fun fetchUserLayers(): GetUserLayersResponse {
        return client
            .sendRequestWithoutRequestId(
                url = baseUrl,
                callback = { UserLayersRequest()(this) },
            )
            .body()
    }
}
