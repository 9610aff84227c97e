package app.hashing;

/**
 * One step of a data class's hashCode: the hash so far plus the value's hash, times the
 * multiplier (the value/title parts of GapChiefDomain and OfficeItem2).
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(int acc, int multiplier, Object value) {
        return (acc + value.hashCode()) * multiplier;
    }
}
