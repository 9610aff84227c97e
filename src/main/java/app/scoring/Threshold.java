/*
 * Holds a low and a high bound with an inclusive flag; the constructor stores them as given,
 * without reordering or range checks.
 */
package app.scoring;

public final class Threshold {
    public final double low;
    public final double high;
    public final boolean inclusive;

    public Threshold(double low, double high, boolean inclusive) {
        this.low = low;
        this.high = high;
        this.inclusive = inclusive;
    }
}
