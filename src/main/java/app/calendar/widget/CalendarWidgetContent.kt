package app.calendar.widget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.Button
import androidx.glance.action.actionParametersOf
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
import ru.yandex.team.app.clean.features.widgets.calendar.ui.CalendarWidgetOpenUrlAction
import ru.yandex.team.app.clean.features.widgets.calendar.ui.CalendarWidgetRefreshAction
import ru.yandex.team.app.clean.features.widgets.calendar.ui.CalendarWidgetRequestPermissionsAction
import ru.yandex.team.app.clean.features.widgets.calendar.ui.CalendarWidgetToogleParallelEventAction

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
                CalendarNoPermissions -> {
                    Text(context.getString(R.string.widget_calendar_request_permissions_message))
                    Button(
                        context.getString(R.string.widget_calendar_request_permissions_title),
                        actionRunCallback<CalendarWidgetRequestPermissionsAction>(),
                    )
                }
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
                        event.conferenceUrl?.let { url ->
                            Button(
                                context.getString(R.string.calendar_widget_video),
                                actionRunCallback<CalendarWidgetOpenUrlAction>(actionParametersOf(CalendarWidgetOpenUrlAction.urlKey to url)),
                            )
                        }
                        // Other events at the same time (else the next ones): a tap shows the next of them.
                        val current = state.data.currentEvents.events
                        val next = state.data.nextEvents.events
                        val others = when {
                            current.size > 1 -> context.getString(R.string.widgets_calendar_mentions, current.size - 1)
                            next.isNotEmpty() -> context.resources.getQuantityString(R.plurals.widgets_calendar_others, next.size, next.size)
                            else -> null
                        }
                        others?.let {
                            Text(it, modifier = GlanceModifier.clickable(actionRunCallback<CalendarWidgetToogleParallelEventAction>()))
                        }
                    }
                }
            }
        }
    }
}
