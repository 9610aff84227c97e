/*
 * Sends a dashboard data request for one widget id, adding the current account name and uid. From
 * the response map it returns only that widget's entry.
 */
package app.widgets.calendar

import app.serializers.WidgetsApiResponseData as WidgetResponse
import app.serializers.WidgetsApiResponse
import app.coroutine.AuthSessionManager
import app.gap.network.ApiConfig
import app.gap.network.RequestProcessor
import io.ktor.client.call.body

class WidgetNetworkDataSource(
    private val httpClient: RequestProcessor,
    private val apiConfig: ApiConfig,
    private val authRepository: AuthSessionManager,
) {
    suspend fun fetchWidgetData(
        widgetId: Int,
        params: Map<String, Any>,
    ): WidgetResponse {
        val userLogin = authRepository.getAccountName()
        // This takes the uid state's current value as a snapshot and does not wait for it, so it
        // can be null.
        val userUid = authRepository.uidPresenceState.value
        val response = httpClient.sendRequest(
            "${apiConfig.baseUrl}/profile/lm/api/dashboard/data/",
            WidgetRequestParams(
                widgetId = widgetId,
                targetLogin = userLogin,
                targetUid = userUid,
                extraParams = params,
            ),
        )
        val wrapper: WidgetsApiResponse = response.body()
        // If the response has no entry for the requested id, !! throws NullPointerException. In
        // CalendarWidgetRepository, that exception becomes a failed Result.
        return wrapper.handlesData[widgetId]!!
    }
}
