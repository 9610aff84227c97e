/*
 * Draws the absence form's rows and the views around the form. Each row function takes one item
 * and binds that item's value, label and isDisabled flag to a Material 3 control. A row holds no
 * state of its own: every change goes out through the item's onChange or click callback, and the
 * screen shows the new value only once the caller supplies a new item. OfficeField builds its
 * parts from SwitchField and InfoField. EditItem draws the message shown in place of the form, and
 * SubscriptionsFooter draws the list of followers below it.
 */
package app.norvalio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox as CheckboxControl
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch as SwitchControl
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.StoreLifecycleTask
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toKotlinLocalDateTime

// The absence editor's rows (EditGapBody draws EditGapContentStateDefaultVO.fields with these).

@Composable
fun CheckboxField(item: Checkbox) {
    // The checkbox control has no text of its own, so the label sits beside it in the same row.
    Row(verticalAlignment = Alignment.CenterVertically) {
        CheckboxControl(checked = item.value, onCheckedChange = item.onChange, enabled = !item.isDisabled)
        Text(item.label.provideText())
    }
}

@Composable
fun SwitchField(item: Switch) {
    // SpaceBetween puts the label at the start of the row and the switch at the far end.
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
        Text(item.label.provideText())
        SwitchControl(checked = item.value, onCheckedChange = item.onChange, enabled = !item.isDisabled)
    }
}

@Composable
fun CommentField(item: Comment) {
    // Every edit is passed to onChange, and the field shows only item.value. If the callback does
    // not lead to a new item, the typed text does not appear.
    OutlinedTextField(value = item.value, onValueChange = item.onChange, modifier = Modifier.fillMaxWidth())
}

@Composable
fun InfoField(item: InfoItem) {
    Text(item.text.provideText(), style = MaterialTheme.typography.bodySmall)
}

/** The date row: its label, the day (a tap moves it on by a day, a long tap back) and, with a time, the hour. */
@Composable
fun DateField(item: Date) {
    Column {
        Text(item.label.provideText(), style = MaterialTheme.typography.labelMedium)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Tapping the date moves it forward by one day and keeps the time of day. At the end
            // of a month, the day rolls over to the first day of the next month.
            TextButton(onClick = { item.onChange(item.value.shiftedBy(1)) }, enabled = !item.isDisabled) {
                Text(item.dateLabel.provideText())
            }
            // This second button steps the date back by one day.
            TextButton(onClick = { item.onChange(item.value.shiftedBy(-1)) }, enabled = !item.isDisabled) { Text("−") }
            // The time is shown only as text and cannot be edited in this row.
            if (item.withTime) Text(item.timeLabel.provideText())
        }
    }
}

/**
 * kotlinx.datetime.LocalDateTime has no day arithmetic of its own, so the value passes through
 * java.time and back. A negative count moves the date backwards.
 */
private fun LocalDateTime.shiftedBy(days: Int): LocalDateTime =
    toJavaLocalDateTime().plusDays(days.toLong()).toKotlinLocalDateTime()

@Composable
fun WeekdayField(item: Weekday) {
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        // DayOfWeek.entries runs from Monday to Sunday, so the chips always appear in that order
        // whatever the locale.
        for (day in DayOfWeek.entries) {
            val checked = day in item.value
            FilterChip(
                selected = checked,
                onClick = { item.onChange(if (checked) item.value - day else item.value + day) },
                label = { Text(day.getDisplayName(TextStyle.NARROW, Locale.getDefault())) },
                enabled = !item.isDisabled,
            )
        }
    }
}

@Composable
fun OfficeField(item: Office) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The padding comes after clickable, so the vertical padding is part of the tap area that
        // opens the office choice.
        Text(
            item.selecOfficelabel.provideText(),
            modifier = Modifier.fillMaxWidth().clickable(onClick = item.onChangeOfficeClick).padding(vertical = 8.dp),
        )
        SwitchField(item.bookSwitch)
        // The info line appears only when the item carries one.
        item.info?.let { InfoField(it) }
    }
}

/** A message in place of the form (a failed load or write): its title, text and action. */
@Composable
fun EditItem(message: StoreLifecycleTask) {
    // The icon and the action button are optional and are simply left out when null. The title and
    // the message are always drawn.
    Column(Modifier.fillMaxWidth().padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        message.icon?.Render(Modifier.padding(bottom = 16.dp), androidx.compose.ui.layout.ContentScale.Fit)
        Text(message.title.resolve(), style = MaterialTheme.typography.titleMedium)
        Text(message.message.resolve(), modifier = Modifier.padding(vertical = 8.dp))
        message.actionButton?.let { action -> Button(onClick = { action.invoke() }) { Text(message.actionText.resolve()) } }
    }
}

/** The people who follow the person's absences and their chief, under the form. */
@Composable
fun SubscriptionsFooter(subscriptions: GapSubscriptionsVO) {
    Column(Modifier.fillMaxWidth().padding(20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The subscribers text and the chief's row each appear only when present, so an empty
        // subscriptions object draws an empty padded column.
        subscriptions.subscribers?.let { Text(it.provideText(), style = MaterialTheme.typography.bodySmall) }
        subscriptions.chief?.let { chief ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                chief.avatar.render(Modifier.padding(end = 8.dp), androidx.compose.ui.layout.ContentScale.Crop)
                Text(chief.title.string)
            }
        }
    }
}
