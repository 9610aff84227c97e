package app.dialog;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import date.Day;

import kotlin.jvm.functions.Function1;

/**
 * Time listener that keeps the previous date and replaces only the hour and minute.
 */
public final class TimePickedListener implements TimePickerDialog.OnTimeSetListener {
    public final Day time;
    public final Function1 onTimeChanged;

    public TimePickedListener(Day day, Function1 callback) {
        this.time = day;
        this.onTimeChanged = callback;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        // keep the previous date, replace hour and minute
        Day day = this.time;
        Day day2 = new Day(day.dateTime.getYear(), this.time.dateTime.getMonthValue(), this.time.dateTime.getDayOfMonth(), i, i2);
        this.onTimeChanged.invoke(day2);
    }
}
