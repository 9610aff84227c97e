package repository

import app.velrozo.VelroZoResponse
import app.widgets.guests.CalendarWidgetRepository
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.json.Json
import velrozo.dto.VelroZo

/**
 * The benefits balance: the dashboard's data of the balance widget, its content a JSON text with
 * the balance under "result".
 */
class WidgetRepository(private val dataSource: CalendarWidgetRepository, private val json: Json) {
    suspend fun fetch(): Result<VelroZo> = runCatching {
        val response = dataSource.getWidgetById(BALANCE_WIDGET_ID)
        json.decodeFromString(VelroZoResponse.serializer(), response.content).result
    }.onFailure { if (it is CancellationException) throw it }

    companion object {
        /** The balance widget's id on the dashboard. */
        const val BALANCE_WIDGET_ID = 672598
    }
}
