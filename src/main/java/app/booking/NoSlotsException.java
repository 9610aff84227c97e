package app.booking;

/**
 * Thrown when there are no days off.
 */
public final class NoSlotsException extends errors.ChainedException {

    /**
     * Create new instance of the exception.
     *
     * @param cause Exception that caused this exception to be thrown.
     */
    public NoSlotsException(final Exception cause) {
        // Fixed Russian message shown to the user; the underlying error stays as the cause.
        super("Нет отгулов", cause);
    }
}
