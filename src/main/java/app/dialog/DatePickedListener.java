/*
 * Takes a date chosen in an Android DatePickerDialog and passes it to onDateChanged as a
 * LocalDateTime that keeps the hour and minute of the starting value.
 */
package app.dialog;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import kotlinx.datetime.LocalDateTime;

import kotlin.jvm.functions.Function1;

public final class DatePickedListener implements DatePickerDialog.OnDateSetListener {
    /**
     * Supplies only the hour and minute of the result; its date part is replaced by the picked
     * date.
     */
    public final LocalDateTime date;
    public final Function1 onDateChanged;

    public DatePickedListener(LocalDateTime day, Function1 callback) {
        this.date = day;
        this.onDateChanged = callback;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        // the picker's month is zero-based; keep the previous time of day
        LocalDateTime day = new LocalDateTime(i, i2 + 1, i3, this.date.getHour(), this.date.getMinute(), 0, 0);
        // Seconds and nanoseconds are reset to 0, so a start of 09:30:45 becomes 09:30:00 on the
        // picked day.
        this.onDateChanged.invoke(day);
    }
}
