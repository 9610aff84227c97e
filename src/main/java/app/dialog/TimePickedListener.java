/*
 * Turns a time chosen in an Android TimePickerDialog into a LocalDateTime on the starting date and
 * passes it to onTimeChanged.
 */
package app.dialog;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import kotlinx.datetime.LocalDateTime;

import kotlin.jvm.functions.Function1;

public final class TimePickedListener implements TimePickerDialog.OnTimeSetListener {
    public final LocalDateTime time;
    public final Function1 onTimeChanged;

    public TimePickedListener(LocalDateTime day, Function1 callback) {
        this.time = day;
        this.onTimeChanged = callback;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        // keep the previous date, replace hour and minute
        LocalDateTime day = this.time;
        // Seconds and nanoseconds become 0. For example, a start of 10:15:30 with 18:05 picked
        // gives 18:05:00 on the same day.
        LocalDateTime day2 = new LocalDateTime(day.getYear(), this.time.getMonthNumber(), this.time.getDayOfMonth(), i, i2, 0, 0);
        this.onTimeChanged.invoke(day2);
    }
}
