/*
 * Fetches one widget's data by sending its id as the "ids" query parameter, decoding the body as
 * WidgetsApiResponse and returning the entry for that id.
 */
package app.widgets.guests

import app.gap.network.RequestProcessor
import app.gap.network.ApiConfig
import app.serializers.WidgetsApiResponse
import app.serializers.WidgetsApiResponseData as WidgetData
import io.ktor.client.call.body
import io.ktor.client.request.parameter

class CalendarWidgetRepository(private val httpClient: RequestProcessor, private val config: ApiConfig) {
    suspend fun getWidgetById(id: Int): WidgetData {
        val url = config.baseUrl + "/api/dashboard/data/"
        val response = httpClient.sendRequest(url) {
            val index = id
            parameter("ids", index.toString())
        }.body<WidgetsApiResponse>()
        // The !! throws NullPointerException when the response map has no entry for the requested
        // id.
        return response.handlesData[id]!!
    }
}
