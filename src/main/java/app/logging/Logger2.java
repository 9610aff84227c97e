package app.logging;

/**
 * The sink that PassportLog writes to; isEnabled lets callers skip building a message.
 */
public interface Logger2 {
    boolean isEnabled();

    void log(int logLevel, String tag, String message);

    void logThrowable(int logLevel, String tag, String message, Throwable th);
}
