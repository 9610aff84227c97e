/*
 * Builds the overflow counter shown after the visible avatars, plus a lazy list of validated
 * chips.
 */
package app.calendar.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.layout.wrapContentHeight
import app.theme.ThemeDefaults
import app.ui.helpers.AppHelpers

@Composable
fun ParticipantsChipsCounter(
    items: List<String>,
) {
    // The count subtracts 2 to match the two avatars shown beside the counter, so 7 items give
    // "+5".
    val text = "+${items.size - 2}"
    // Длинный счётчик не помещается в квадрат, поэтому фиксируется только ширина
    val modifier = if (text.length > 3) {
        GlanceModifier.width(AVATAR_SIZE).wrapContentHeight()
    } else {
        GlanceModifier.size(AVATAR_SIZE)
    }
    // raw and the fixed-width mode switch on together: both first hold at 102 items, where the
    // text becomes "+100".
    val raw = items.size > 101
    // Dark theme gets a fixed color, and every other theme uses the palette base color.
    val color = if (ThemeDefaults.localColors.current == ThemeDefaults.dark) {
        Color(0xFFF2F2F2)
    } else {
        Color(ThemeDefaults.localColors.current.palette.base)
    }
    AppHelpers.CounterText(
        text = text,
        modifier = modifier,
        raw = raw,
        color = color,
        size = 0.dp
    )
}

@Composable
fun ParticipantsChipsActions(
    items: List<ValidatedChip>,
) {
    LazyColumn {
        items(items) { chip ->
            ValidatedChipItem(chip)
        }
    }
}
