package app.model2

import kotlinx.datetime.Instant

/** The dashboard api: the user's widgets, and the data of some of them for a period. */
interface WidgetsApi {
    suspend fun fetchWidgetsData(ids: List<String>, periodStart: Instant, periodEnd: Instant): WidgetsDataResponse

    suspend fun fetchWidgets(): WidgetsResponse
}
