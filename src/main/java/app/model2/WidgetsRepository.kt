package app.model2

import app.debug.settings.CustomHostsRepository
import app.gap.network.ApiConfig
import app.gap.network.RequestProcessor
import app.launch.AppCompatTextViewCompat
import app.launch.LayoutProvider
import io.ktor.client.call.body
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class WidgetsRepository(
    private val httpClient: RequestProcessor,
    private val settings: ApiConfig,
    private val layoutProvider: LayoutProvider,
    private val serializerProvider: AppCompatTextViewCompat,
    private val dispatcherProvider: CustomHostsRepository
) : WidgetsApi {
    override suspend fun fetchWidgetsData(
        ids: List<String>,
        periodStart: Instant,
        periodEnd: Instant
    ): ItemMap {
        val baseUrl = getBaseUrl()

        // Sent with a JSON body; dates are reduced to calendar days, so the time of day in
        // periodStart and periodEnd is dropped.
        return httpClient.sendRequest("$baseUrl/api/dashboard/data/") {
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
        val enabled = dispatcherProvider.enabled.first()

        return if (enabled) {
            settings.customHostUrl
        } else {
            settings.hostUrl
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
