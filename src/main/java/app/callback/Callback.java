package app.callback;

/**
 * Callback without arguments.
 */
public interface Callback {

    /**
     * Invoked when the event occurs.
     */
    void run();
}
