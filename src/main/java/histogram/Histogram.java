package histogram;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * A named histogram: samples are counted in buckets whose lower bounds are {@link #ranges}
 * (bucket 0 holds values below the minimum, the last bucket values at or above the maximum).
 */
public final class Histogram {
    public final String name;
    public final int[] ranges;
    public final long[] counts;
    public long sum;
    public long totalCount;

    Histogram(String name, int[] ranges) {
        this.name = name;
        this.ranges = ranges;
        this.counts = new long[ranges.length];
    }

    /** Time histograms keep milliseconds. */
    public static int fromMillis(long millis) {
        return (int) Math.min(millis, Integer.MAX_VALUE);
    }

    public synchronized void record(int sample) {
        int index = Arrays.binarySearch(ranges, sample);
        if (index < 0) {
            index = -index - 2;
        }
        counts[Math.max(index, 0)]++;
        sum += sample;
        totalCount++;
    }

    public void recordTime(long time, TimeUnit unit) {
        record(fromMillis(unit.toMillis(time)));
    }
}
