package app.booking;

/**
 * Marker interface.
 */
public interface BookingMarker {}
