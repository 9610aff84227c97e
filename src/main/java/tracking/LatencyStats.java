package tracking;

import java.util.ArrayList;

/** The input latencies seen while observing: how many, and the largest ones, largest first. */
public final class LatencyStats {
    public long count;
    public ArrayList samples;
}
