/*
 * Renders an event card body inside a Glance column: the time range, the event name, an optional
 * room, a separator, the participant avatars, and a bubble line counting other events. The bubble
 * text comes from the two event groups, and the first group takes priority. The bubble becomes
 * clickable only when showAction is true, and a click runs the
 * CalendarWidgetToogleParallelEventAction callback. Each text reads its colors from
 * ThemeDefaults.localColors at composition.
 */
package app.calendar.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.calendar.dto.CalendarEvent
import app.calendar.dto.CalendarEvents
import app.theme.ThemeDefaults
import app.ui.helpers.AppHelpers
import app.ui.separator.Separator
import app.R
import ru.yandex.team.app.clean.features.widgets.calendar.ui.CalendarWidgetToogleParallelEventAction

@Composable
fun ColumnScope.EventParticipantsContent(
    model: CalendarEvent,
    avatars: Map<String, String>,
    firstGroup: CalendarEvents,
    secondGroup: CalendarEvents,
    showAction: Boolean
) {
    // The time range joins timeFrom and timeTo with a dash. This is the only text here with top
    // padding, so it sets the gap above the whole content.
    Text(
        text = "${model.timeFrom}—${model.timeTo}",
        modifier = GlanceModifier.padding(start = 12.dp, top = 12.dp, end = 12.dp),
        style = TextStyle(
            color = ColorProvider(ThemeDefaults.localColors.current.textColors.secondary),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal
        ),
        maxLines = 1
    )
    Text(
        text = model.name,
        modifier = GlanceModifier.padding(
            horizontal = 12.dp
        ),
        style = TextStyle(
            color = ColorProvider(ThemeDefaults.localColors.current.textColors.primary),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        ),
        maxLines = 1
    )
    // When conferenceRoom is null, the room line is omitted entirely and the separator follows the
    // name directly.
    model.conferenceRoom?.let { room ->
        Text(
            text = room.name,
            modifier = GlanceModifier.padding(
                horizontal = 12.dp
            ),
            style = TextStyle(
                color = ColorProvider(ThemeDefaults.localColors.current.textColors.secondary),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            ),
            maxLines = 1
        )
    }
    Separator(GlanceModifier.fillMaxWidth())
    // Because ownerId is null, no avatar is marked as owner here. The logins keep the participant
    // order.
    ParticipantAvatars(
        data = model.participants.map { it.login },
        ownerId = null,
        avatars = avatars
    )
    // The first group wins when it has more than one event: 3 events show the mentions string with
    // 2, its size minus one. A single-event first group falls through to the second group's plural
    // count. When both give nothing, extraCount is null and no bubble is drawn.
    val extraCount = when {
        firstGroup.events.size > 1 -> {
            LocalContext.current.getString(R.string.widgets_calendar_mentions, firstGroup.events.size - 1)
        }
        secondGroup.events.isNotEmpty() -> {
            LocalContext.current.resources.getQuantityString(
                R.plurals.widgets_calendar_others,
                secondGroup.events.size,
                secondGroup.events.size
            )
        }
        else -> {
            null
        }
    }
    extraCount?.let {
        // Dark theme is detected by equality with ThemeDefaults.dark, and the result picks the
        // matching bubble drawable.
        val isDarkTheme = ThemeDefaults.localColors.current == ThemeDefaults.dark
        val icon = if (isDarkTheme) R.drawable.icon_bubble_dark_theme else R.drawable.icon_bubble_light_theme
        var modifier = AppHelpers.imageBackground(
            GlanceModifier.padding(16.dp, 8.dp, 16.dp, 16.dp),
            ImageProvider(icon)
        ).fillMaxSize()
        // Without showAction the bubble is static text.
        if (showAction) {
            modifier = modifier.clickable(actionRunCallback<CalendarWidgetToogleParallelEventAction>())
        }
        Text(
            text = extraCount,
            modifier = modifier,
            style = TextStyle(
                color = ColorProvider(ThemeDefaults.localColors.current.textColors.secondary),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            ),
            maxLines = 1
        )
    }
}
