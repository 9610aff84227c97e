/*
 * Holds one shared p0.b_2 built at class load from a fixed integer key and EventTitle.INSTANCE.
 */
package eventSchedule;

public abstract class CalendarHolder {
    public static final p0.b_2 instance = new p0.b_2(1116573519, EventTitle.INSTANCE, false);
}
