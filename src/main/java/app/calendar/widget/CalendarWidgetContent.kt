package app.calendar.widget

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.currentState
import app.calendar.widget2.CalendarWidgetContent as WidgetLayout
import app.calendarwidget.CalendarWidgetProvider
import app.calendarwidget.PeriodicWorkEnqueuer
import app.image.BitmapStorage
import app.theme.ThemeDefaults
import app.ui.compose.callComposable
import calendar.dto.CalendarLoading
import calendar.dto.CalendarWidgetState
import calendar.dto.Success
import kotlinx.serialization.json.Json

/**
 * The calendar widget's content for one placed widget: the first commit's layout (widget2's variant 0)
 * of the state its updater stored, in the theme's colours; each session starts the enqueuer (a forced
 * refresh, then the periodic work). Kind 1 is the widget's whole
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
        // The shown participants' avatars, once the update has cached them.
        val logins = (state as? Success)?.data?.let { it.currentEvents.events + it.nextEvents.events }.orEmpty().flatMap { e -> e.participants.map { it.login } }
        val avatars by produceState(emptyMap<String, String>(), logins) {
            value = logins.mapNotNull { login -> BitmapStorage(context).getFile("avatar_$login.png")?.let { login to it } }.toMap()
        }
        val night = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        CompositionLocalProvider(ThemeDefaults.localColors provides if (night) ThemeDefaults.dark else ThemeDefaults.light) {
            WidgetLayout(state ?: CalendarLoading, avatars, true, 0).invoke(currentComposer, 0)
        }
    }
}
