/*
 * Renders a CalendarVO as a Function2 by calling SerializersKt.calendarSection with the composer
 * and the stored flags with bit 1 forced on through b_2.B. Both switch branches make the identical
 * call, so kind does not change the outcome.
 */
package eventSchedule;

import app.ui.compose3.SerializersKt;

import h0.Composer;
import h0.b_2;

import app.unsigned.Unit;

import wc.Function2;

public final class CalendarContent implements Function2 {
    public final CalendarVO calendar;
    public final int kind;
    public final int flags;

    public CalendarContent(CalendarVO calendar, int flags, int kind) {
        this.kind = kind;
        this.calendar = calendar;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int kind = this.kind;
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        switch (kind) {
            case 0:
                {
                    int updatedFlags = b_2.B(this.flags | 1);
                    SerializersKt.calendarSection(this.calendar, composer, updatedFlags);
                    return Unit.a;
                }
            default:
                {
                    int updatedFlags = b_2.B(this.flags | 1);
                    SerializersKt.calendarSection(this.calendar, composer, updatedFlags);
                    return Unit.a;
                }
        }
    }
}
