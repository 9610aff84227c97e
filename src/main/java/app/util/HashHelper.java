package app.util;

/** The step of a data class's hashCode: the running hash plus the next field's hash, times the multiplier. */
public final class HashHelper {
    private HashHelper() {
    }

    public static int combine(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }
}
