// Stand-in for the analytics SDK's extended entry point (io.appmetrica), which can't be had here:
// hands out in-memory reporters per API key, a per-process device uuid and the screen-event reporter.
package io.appmetrica.analytics;

import android.content.Context;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class AppMetricaYandex {
    private static final Map<String, IReporterYandex> reporters = new ConcurrentHashMap<>();
    private static final String uuid = UUID.randomUUID().toString().replace("-", "");
    private static final MviEventsReporter mviEventsReporter = new MviEventsReporter();

    private AppMetricaYandex() {
    }

    /** The same reporter for the same key, so events of one key stay in one list. */
    public static IReporterYandex getReporter(Context context, String apiKey) {
        return reporters.computeIfAbsent(apiKey, key -> new IReporterYandex());
    }

    public static String getUuid(Context context) {
        return uuid;
    }

    public static MviEventsReporter getMviEventsReporter() {
        return mviEventsReporter;
    }
}
