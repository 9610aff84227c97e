/*
 * Renders a date-time field for a DateItem and opens date or time picker dialogs from two
 * remembered boolean flags. The flags reach ContentContainer through ContentLambda, and a time
 * request on the item also raises the time flag. Each dialog reports a choice through a
 * PickerCallback, which passes the Day to data.onChange, and its onDismiss lambda lowers the
 * matching flag. SelectableChip is a separate rounded chip whose text color shows selection.
 */
package app.picker

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import app.date.Day
import app.theme.ThemeTypography
import app.theme.LocalColors
import app.theme.isDarkTheme
import app.norvalio.DateItem
import app.calendar.widget.ContentLambda

const val defaultIndex = 0

private val initialDate = Day(1995, 2, 7, 0, 0)

@Composable

fun SelectableChip(text: String, selected: Boolean, onClick: () -> Unit) =

    Box(

        modifier = Modifier

            .clip(RoundedCornerShape(10.dp))

            .background(

                color = (LocalColors.current.primaryColors.surfaceColor),

                )

            .clickable(onClick = remember(onClick) { { onClick() } })

            .padding(horizontal = 12.dp, vertical = 8.dp),

        contentAlignment = Alignment.Center

    ) {

        // Only the text color shows selection: the accent color when selected, the default text
        // color otherwise, over the same surface background.
        Text(

            text = text,

            color = if (selected) {

                LocalColors.current.accentColors.defaultColor

            } else {

                LocalColors.current.textColors.defaultColor

            },

            style = ThemeTypography.bodyLargeText


        )
    }

@Composable

fun DateTimeSection(data: DateItem) {

    // While this is true the date picker is shown, and its onDismiss lambda sets it back to false.
    val selectedDate = remember { mutableStateOf(false) }

    val selectedTime = remember { mutableStateOf(false) }

    val pickerDialogs = remember { PickerDialogs() }

    val focusManager = LocalFocusManager.current

    // Reruns only when the request flag changes; anything other than true leaves the time flag as
    // it is, so this effect never closes an open picker.
    LaunchedEffect(data.isTimeRequested) {

        if (data.isTimeRequested == true) {

            selectedTime.value = true

        }

    }

    Column(horizontalAlignment = Alignment.CenterHorizontally) {

        ContentContainer(
            label = data.label.asString(),
            isDisabled = data.isDisabled,

            ContentLambda(
                data = data,
                focusManager = focusManager,
                selectedDate = selectedDate,
                selectedTime = selectedTime,

                )

        )

        if (selectedDate.value) {

            // The callback is remembered per item, so a new DateItem gets a callback bound to that
            // item.
            pickerDialogs.showDatePicker(

                darkTheme = isDarkTheme(),

                initial = data.value,

                onDateSelected = remember(data) { PickerCallback(data, 0) },

                onDismiss = remember { { selectedDate.value = false } }

            )

        }

        if (selectedTime.value) {

            // Both pickers start from data.value, and both are shown at once if both flags are
            // true.
            pickerDialogs.showTimePicker(

                darkTheme = isDarkTheme(),

                initial = data.value,

                onTimeSelected = remember(data) { PickerCallback(data, 1) },

                onDismiss = remember { { selectedTime.value = false } }

            )

        }

    }

}
