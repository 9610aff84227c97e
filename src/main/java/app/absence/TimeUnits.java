/*
 * Parses "week", "month" or "year" into a booking period and returns null for any other text.
 */
package app.absence;

import app.booking2.BookingPeriod;

public final class TimeUnits {
    public static BookingPeriod parsePeriod(String str) {
        // Each hash case rechecks equals, so another string with the same hash still yields null;
        // matching is case-sensitive and a null argument throws.
        switch (str.hashCode()) {
            case 3645428:
                if (str.equals("week")) {
                    return BookingPeriod.WEEK;
                }
                return null;
            case 3704893:
                if (str.equals("year")) {
                    return BookingPeriod.YEAR;
                }
                return null;
            case 104080000:
                if (str.equals("month")) {
                    return BookingPeriod.MONTH;
                }
                return null;
            default:
                return null;
        }
    }
}
