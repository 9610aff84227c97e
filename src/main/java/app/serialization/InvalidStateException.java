package app.serialization;

/**
 * Exception used when the app is not in the expected state.
 */
public final class InvalidStateException extends IllegalStateException {

    /**
     * Create new instance of the exception with the specified reason.
     *
     * @param reason The reason used for the exception message.
     */
    public InvalidStateException(final String reason) {
        // The reason becomes the exception message unchanged; it is an IllegalStateException, so
        // existing handlers for that type also catch it.
        super(reason);
    }
}
