/*
 * Each helper throws its exception immediately with the given message: IllegalArgumentException,
 * IllegalStateException or IndexOutOfBoundsException. The Void-returning variants can be called
 * where an expression is expected, but they never return a value.
 */
package app.util;

public abstract class Checks {
    public static final void checkArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final Void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void checkState(String message) {
        throw new IllegalStateException(message);
    }

    public static final Void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static final void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
