package com.yandex.pulse;

import java.util.Collections;
import java.util.Map;

/**
 * What the metrics know of one component (the host application or a library inside it): its
 * package, version and channel, the metrica key and device it reports under, the prefix of its
 * histograms, the experiment variations it runs with and the histogram names of its processes.
 */
public final class ComponentParams {
    public final String packageName;
    public final String versionString;
    public final int channel;
    public final String metricaApiKey;
    public final String metricaDeviceId;
    public final String histogramPrefix;
    public final Map<String, String> variations;
    public final Map<String, String> processToHistogramBaseName;

    public ComponentParams(String packageName, String versionString, int channel, String metricaApiKey,
            String metricaDeviceId, String histogramPrefix, Map<String, String> variations,
            Map<String, String> processToHistogramBaseName) {
        this.packageName = packageName;
        this.versionString = versionString;
        this.channel = channel;
        this.metricaApiKey = metricaApiKey;
        this.metricaDeviceId = metricaDeviceId;
        this.histogramPrefix = histogramPrefix;
        this.variations = variations != null ? variations : Collections.emptyMap();
        this.processToHistogramBaseName =
                processToHistogramBaseName != null ? processToHistogramBaseName : Collections.emptyMap();
    }
}
