package app.calendar.widget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.text.Text
import app.R
import app.calendarwidget.CalendarWidgetProvider
import app.calendarwidget.PeriodicWorkEnqueuer
import app.ui.compose.callComposable
import calendar.dto.CalendarError
import calendar.dto.CalendarLoading
import calendar.dto.CalendarNoPermissions
import calendar.dto.CalendarWidgetState
import calendar.dto.Success
import kotlinx.serialization.json.Json
import ru.yandex.team.app.clean.features.widgets.calendar.ui.CalendarWidgetRefreshAction

/**
 * The calendar widget's content for one placed widget: the state its updater stored; each session
 * starts the enqueuer (a forced refresh, then the periodic work). Kind 1 is the widget's whole
 * content, the only kind the provider asks for.
 */
class CalendarWidgetContent(
    val context: Context,
    val id: GlanceId,
    val widget: CalendarWidgetProvider,
    val kind: Int,
) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = { Content() }

    override fun invoke(composer: Composer, changed: Int) = composer.callComposable(content)

    @Composable
    private fun Content() {
        val json = currentState<Preferences>()[CalendarWidgetProvider.prefsStore]
        val state = json?.let { Json.decodeFromString(CalendarWidgetState.serializer(), it) }
        LaunchedEffect(Unit) { PeriodicWorkEnqueuer(context, id).enqueue() }
        Column(
            modifier = GlanceModifier.fillMaxSize().clickable(actionRunCallback<CalendarWidgetRefreshAction>()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            when (state) {
                null, CalendarLoading -> Text(context.getString(R.string.guests_widget_loading))
                CalendarError -> Text(context.getString(R.string.calendar_widget_error))
                CalendarNoPermissions -> Text(context.getString(R.string.widget_calendar_request_permissions_message))
                is Success -> {
                    // The running events, else the next ones; the active one of them is shown.
                    val events = state.data.currentEvents.takeIf { it.events.isNotEmpty() } ?: state.data.nextEvents
                    if (events.events.isEmpty()) {
                        Text(context.getString(R.string.calendar_widget_no_events_message))
                    } else {
                        val event = events.events[events.activeEventIndex]
                        Text("${event.timeFrom} – ${event.timeTo}")
                        Text(event.name, maxLines = 2)
                        event.conferenceRoom?.let { Text(it.name) }
                    }
                }
            }
        }
    }
}
