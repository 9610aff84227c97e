/*
 * Builds, once at class load, a table indexed by DayOfWeek ordinal that gives Monday 1 through
 * Sunday 7, and publishes it through a static array field.
 */
package app.absence;

import java.time.DayOfWeek;

// Maps each DayOfWeek ordinal to its switch case label
public abstract class DayOfWeekIndex {
    public static final int[] $SwitchMap$java$time$DayOfWeek;

    static {
        // The array is sized from the running DayOfWeek values, so every ordinal is a valid index;
        // any slot not assigned below keeps 0.
        int[] mapping = new int[DayOfWeek.values().length];
        // Each entry sits in its own try, so a NoSuchFieldError for one constant skips only that
        // day; for example, MONDAY at ordinal 0 gets 1.
        try {
            mapping[DayOfWeek.MONDAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[DayOfWeek.TUESDAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[DayOfWeek.WEDNESDAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[DayOfWeek.THURSDAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[DayOfWeek.FRIDAY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[DayOfWeek.SATURDAY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[DayOfWeek.SUNDAY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$java$time$DayOfWeek = mapping;
    }
}
