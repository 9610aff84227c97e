package app.booking;

/**
 * Invalid end date exception.
 */
public final class InvalidEndDateException extends errors.ChainedException {

    /**
     * Create new instance of the exception.
     *
     * @param cause Exception that caused this exception to be thrown.
     */
    public InvalidEndDateException(final Exception cause) {
        // Fixed Russian message shown to the user; the cause is chained for diagnosis.
        super("Некорректная конечная дата", cause);
    }
}
