package app.model2

import app.debug.settings.CustomHostsRepository
import app.gap.network.ApiConfig
import app.gap.network.RequestProcessor
import io.ktor.client.call.body
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.Json

class WidgetsRepository(
    private val httpClient: RequestProcessor,
    private val settings: ApiConfig,
    private val layoutProvider: Any?,
    private val serializerProvider: Json,
    private val dispatcherProvider: CustomHostsRepository
) : WidgetsApi {
    override suspend fun fetchWidgetsData(
        ids: List<String>,
        periodStart: Instant,
        periodEnd: Instant
    ): WidgetsDataResponse {
        val baseUrl = getBaseUrl()

        // Sent as a POST with a JSON body (the processor's GET sends no body); dates are reduced
        // to calendar days, so the time of day in periodStart and periodEnd is dropped.
        return httpClient.sendRequestWithoutRequestId("$baseUrl/api/dashboard/data/") {
            json(
                mapOf(
                    "ids" to ids,
                    "period_start" to formatDate(periodStart),
                    "period_end" to formatDate(periodEnd)
                )
            )
        }.body()
    }

    override suspend fun fetchWidgets(): WidgetsResponse {
        val baseUrl = getBaseUrl()

        return httpClient.sendRequest("$baseUrl/api/dashboard/widgets/") {
            queryParameters = mapOf("report_type" to "quick")
        }.body()
    }

    // Uses the custom host while it is switched on, the regular one otherwise.
    suspend fun getBaseUrl(): String {
        // Reads only the first value of the flow, so a toggle takes effect on the next request,
        // not on one already under way.
        val enabled = dispatcherProvider.customHostsSerializerFlow.first()

        return if (enabled) {
            settings.urls.intranetTest.toString().trimEnd('/')
        } else {
            settings.baseUrl
        }
    }

    companion object {
        fun formatDate(t: Instant): String {
            // Uses the device time zone, so the same Instant can give different days on different
            // devices, e.g. 23:30 UTC is the next day at UTC+2.
            val date = t.toLocalDateTime(TimeZone.currentSystemDefault()).date

            // Zero-pads month and day, e.g. 2024, 3, 7 becomes "2024-03-07".
            return "${date.year}-${date.monthNumber.toString().padStart(2, '0')}-${
                date.dayOfMonth.toString().padStart(2, '0')
            }"
        }
    }
}
