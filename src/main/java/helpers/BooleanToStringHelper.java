package helpers;

/** Shared steps of the generated toString and hashCode of the value classes. */
public final class BooleanToStringHelper {
    private BooleanToStringHelper() {
    }

    /** Appends the value and the closing character and returns the text. */
    public static String appendFloatAndClose(StringBuilder sb, float value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }

    public static String appendBooleanAndClose(StringBuilder sb, boolean value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }

    public static String appendLongAndClose(StringBuilder sb, long value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }

    /** One step of a hash: (hash + the value's hash) * multiplier. */
    public static int mixHash(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    /** (a * b + c) * weight. */
    public static float weightedProduct(float a, float b, float c, float weight) {
        return (a * b + c) * weight;
    }

    /** The value at x on the line through (x0, y0) with the given slope. */
    public static float linearStep(float x, float x0, float slope, float y0) {
        return (x - x0) * slope + y0;
    }
}
