/*
 * Shows the platform time and date picker dialogs from Compose, each inside a LaunchedEffect that
 * suspends until the dialog is dismissed. The chosen hour and minute, or the chosen year, month
 * and day, are merged with the rest of the initial LocalDateTime and passed to the caller's
 * callback. Dismissal calls onDismiss and resumes the coroutine. Leaving composition cancels the
 * effect, which detaches the dismiss listener and closes the dialog.
 */
package app.dialog

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.text.format.DateFormat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext

import kotlinx.datetime.LocalDateTime

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

class PickerDialogs {

    @Composable
    fun showTimePicker(
        isOpen: Boolean,
        initialTime: LocalDateTime,
        onTimeSelected: (LocalDateTime) -> Unit,
        onDismiss: () -> Unit,
    ) {
        val context = LocalContext.current
        // Because the effect is keyed on Unit, it runs once per entry into composition and keeps
        // the values from its first composition; later changes to initialTime or the callbacks do
        // not reopen the dialog.
        LaunchedEffect(Unit) {
            // Suspends until the dialog has been dismissed
            suspendCancellableCoroutine<Unit> { continuation ->
                val tpd = TimePickerDialog(
                    context,
                    { _, hourOfDay, minute ->
                        val date = LocalDateTime(initialTime.year, initialTime.monthNumber, initialTime.dayOfMonth, hourOfDay, minute)
                        // The date of initialTime is kept, so a pick of 14:15 gives 14:15 on the
                        // initial day.
                        onTimeSelected(date)
                    },
                    initialTime.hour,
                    initialTime.minute,
                    DateFormat.is24HourFormat(context),
                )
                // The isActive check stops a second resume if the continuation was already resumed
                // or cancelled.
                tpd.setOnDismissListener { onDismiss(); if (continuation.isActive) continuation.resume(Unit) }
                // The listener is removed before dismiss() so that closing the dialog on
                // cancellation neither calls onDismiss nor resumes the cancelled continuation.
                continuation.invokeOnCancellation { tpd.setOnDismissListener(null); tpd.dismiss() }
                tpd.show()
            }
        }
    }

    @Composable
    fun showDatePicker(
        isOpen: Boolean,
        initialDate: LocalDateTime,
        onDateSelected: (LocalDateTime) -> Unit,
        onDismiss: () -> Unit,
    ) {
        val context = LocalContext.current
        LaunchedEffect(Unit) {
            // Suspends until the dialog has been dismissed
            suspendCancellableCoroutine<Unit> { continuation ->
                val dpd = DatePickerDialog(
                    context,
                    { _, year, month, dayOfMonth ->
                        // The platform dialog counts months from 0
                        val chosen = LocalDateTime(year, month + 1, dayOfMonth, initialDate.hour, initialDate.minute)
                        // For example, a platform month of 2 becomes monthNumber 3; the initial
                        // hour and minute are kept.
                        onDateSelected(chosen)
                    },
                    initialDate.year,
                    initialDate.monthNumber - 1,
                    initialDate.dayOfMonth,
                )
                dpd.setOnDismissListener { onDismiss(); if (continuation.isActive) continuation.resume(Unit) }
                // This has the same cancellation order as the time picker: the listener is
                // detached first, then the dialog is closed.
                continuation.invokeOnCancellation { dpd.setOnDismissListener(null); dpd.dismiss() }
                dpd.show()
            }
        }
    }
}
