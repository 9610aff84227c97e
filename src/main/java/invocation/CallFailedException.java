package invocation;

/**
 * Thrown by Callable2.callBy when the call itself cannot be made.
 */
public class CallFailedException extends Exception {
    public CallFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
