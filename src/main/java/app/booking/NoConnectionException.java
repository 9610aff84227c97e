package app.booking;

/**
 * No connection exception.
 */
public final class NoConnectionException extends errors.ChainedException {

    /**
     * Create new instance of the exception.
     *
     * @param cause Exception that caused this exception to be thrown.
     */
    public NoConnectionException(final Exception cause) {
        // Fixed Russian message shown to the user; the underlying error stays as the cause.
        super("Нет соединения с интернетом", cause);
    }
}
