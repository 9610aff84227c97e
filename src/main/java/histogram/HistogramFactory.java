package histogram;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Creates histograms and keeps every one by name, so a name always gives the same histogram. */
public final class HistogramFactory {
    private static final HistogramFactory INSTANCE = new HistogramFactory();

    private final Map<String, Histogram> histograms = new LinkedHashMap<>();

    public static HistogramFactory getInstance() {
        return INSTANCE;
    }

    /** Exponentially spaced buckets from min to max: 0, min, ..., max. */
    public synchronized Histogram createHistogram(int min, int max, int bucketCount, String name) {
        Histogram existing = histograms.get(name);
        if (existing != null) {
            return existing;
        }
        int[] ranges = new int[bucketCount];
        ranges[1] = Math.max(min, 1);
        double logMax = Math.log(max);
        int current = ranges[1];
        for (int i = 2; i < bucketCount; i++) {
            double logCurrent = Math.log(current);
            double logNext = logCurrent + (logMax - logCurrent) / (bucketCount - i);
            int next = (int) Math.round(Math.exp(logNext));
            current = next > current ? next : current + 1;
            ranges[i] = current;
        }
        return register(new Histogram(name, ranges));
    }

    /** One bucket per value 0 .. boundary - 1 and one for the values at or above the boundary. */
    public synchronized Histogram createLinear(int boundary, String name) {
        Histogram existing = histograms.get(name);
        if (existing != null) {
            return existing;
        }
        int[] ranges = new int[boundary + 1];
        for (int i = 0; i <= boundary; i++) {
            ranges[i] = i;
        }
        return register(new Histogram(name, ranges));
    }

    /** Counts histogram of the metrics' own bookkeeping: buckets from min to max. */
    public static Histogram counts(int min, int max, int bucketCount, String name) {
        return INSTANCE.createHistogram(min, max, bucketCount, name);
    }

    /** Enumeration histogram: one bucket per value below the boundary. */
    public static Histogram enumeration(int boundary, String name) {
        return INSTANCE.createLinear(boundary, name);
    }

    public synchronized List<Histogram> getHistograms() {
        return new ArrayList<>(histograms.values());
    }

    private Histogram register(Histogram histogram) {
        histograms.put(histogram.name, histogram);
        return histogram;
    }
}
