/*
 * Three booking periods: week, month and year, ordinals 0 to 2.
 */
package app.booking2;

public enum BookingPeriod {
    WEEK,
    MONTH,
    YEAR
}
