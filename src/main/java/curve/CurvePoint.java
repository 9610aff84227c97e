package curve;

/** A point of a score curve: the score given to a metric of this many milliseconds. */
public final class CurvePoint {
    public final long time;
    public final double score;

    public CurvePoint(long time, double score) {
        this.time = time;
        this.score = score;
    }
}
