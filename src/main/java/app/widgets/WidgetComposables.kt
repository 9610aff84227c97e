/*
 * Glance helpers for the calendar widget. StateContent draws the widget's events layout inside a
 * full-size box on the theme's surface colour, and runs its body through callComposable on the
 * Composer it is given. withDeepLink makes a modifier start the app's activity with a VIEW intent
 * for the calendar host followed by the path. The path is appended as is, so it must begin with a
 * slash.
 */
package app.widgets

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.glance.GlanceModifier
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.background
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import androidx.glance.unit.ColorProvider
import app.calendar.widget2.CalendarWidgetContent
import app.theme.ThemeDefaults
import app.ui.compose.callComposable
import calendar.dto.CalendarWidgetState

/** The calendar widget's members that its layout (app/calendar/widget2/CalendarWidgetContent) calls. */
object WidgetComposables {
    /** The widget's surface with the events of [state] (the layout's variant 1). */
    @JvmStatic
    fun StateContent(state: CalendarWidgetState, avatars: Map<*, *>, showAction: Boolean, composer: Composer, changed: Int) =
        composer.callComposable(@Composable {
            // The surface colour is read from the theme's composition local inside the body, so it
            // follows the theme in effect when the widget is drawn.
            val surface = Color(ThemeDefaults.localColors.current.surfaces.surface)
            // fillMaxSize makes the surface cover the whole widget behind the events layout.
            Box(GlanceModifier.fillMaxSize().background(ColorProvider(surface))) {
                // Builds variant 1 of CalendarWidgetContent with state, avatars and showAction
                // passed on unchanged, and invokes it on the current composer with a changed mask
                // of 0.
                CalendarWidgetContent(state, avatars, showAction, 1).invoke(currentComposer, 0)
            }
        })

    /** A tap on [modifier] opens the calendar's [path] in the app. */
    @JvmStatic
    fun withDeepLink(modifier: GlanceModifier, path: String): GlanceModifier = modifier.clickable(
        actionStartActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://calendar.intranet.example$path"))
                .setClassName("ru.yandex.team.app", "ru.yandex.team.app.clean.app.AppActivity"),
        ),
    )
}
