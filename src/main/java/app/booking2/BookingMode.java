/*
 * Two booking modes, no location and auto booking, ordinals 0 and 1.
 */
package app.booking2;

public enum BookingMode {
    NO_LOCATION,
    AUTO_BOOKING
}
