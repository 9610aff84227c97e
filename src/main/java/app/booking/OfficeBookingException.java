package app.booking;

/**
 * Exception that is thrown when an error occurs when booking an office for visitor.
 */
public final class OfficeBookingException extends errors.ChainedException {

    /**
     * Create new instance of the exception.
     *
     * @param cause Exception that caused this exception to be thrown.
     */
    public OfficeBookingException(final Exception cause) {
        // Fixed Russian user-facing message; the original failure is kept as the cause.
        super("бронирование для посетителей в офисе с персональным столом", cause);
    }
}
