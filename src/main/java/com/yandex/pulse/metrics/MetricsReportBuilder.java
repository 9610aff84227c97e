/*
 * Builds the log request for one report: a BreakdownProto whose UmaReportProto payload carries
 * locale, app version, channel type, package name, device and platform data, and whose data array
 * holds one ReportEntry per ComponentEntry. Histogram samples are added afterwards through
 * addHistogramSamples, either into the shared histogramRecorder or into per-component recorders
 * that HistogramCallback keeps in perUserLogs. addHistogramSamples turns a sample iterator into
 * HistogramProto buckets and then strips bucket bounds that can be derived.
 */
package com.yandex.pulse.metrics;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import hashspec.HashSpecEntry;
import histograms.HistogramIterator;
import sampling.UseCase;
import stats.SampleCounters;
import text.StringUtils;
import app.util2.AppUtils;

import com.yandex.pulse.ComponentParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class MetricsReportBuilder {

    public final Context context;
    public final AppParams appParams;
    public final ComponentEntry[] components;
    public final BreakdownProto logRequest;
    public final DaysLimitException histogramRecorder;
    public final HashMap perUserLogs;
    public final int reportType;

    public MetricsReportBuilder(final Context context, final String auth, final int reportType,
                                final AppParams appParams, final ComponentEntry[] components) {

        this.logRequest = new BreakdownProto(0);
        SystemClock.elapsedRealtime();

        this.context = context;
        this.reportType = 1;
        this.appParams = appParams;
        this.components = components;
        this.histogramRecorder = new DaysLimitException();
        this.perUserLogs = new HashMap<>();

        // The request id is AppUtils.md5Long of auth, and its type is the reportType argument as
        // given.
        logRequest.id = AppUtils.md5Long(auth);
        logRequest.type = reportType;

        final UmaReportProto payload = new UmaReportProto();
        logRequest.payload = payload;

        final AtomicReference localeReference = LocaleHelper.cachedValue;
        // Locale tag in the form "language" or "language-COUNTRY".
        final Locale locale = Locale.getDefault();
        final String language = locale.getLanguage();
        final String country = locale.getCountry();
        // A default locale with language en and an empty country yields en; with country US it
        // yields en-US.
        payload.locale = !country.isEmpty() ? StringUtils.concat(language, "-", country) : language;
        // Without appParams, appVersion, type and publicationId are not assigned here.
        if (appParams != null) {
            final ComponentParams params = (ComponentParams) appParams.value;
            payload.appVersion = params.versionString;
            // Channels 1 to 4 map to the same type number; any other channel, 0 or negative
            // included, becomes 0.
            switch (params.channel) {
                case 1:
                    payload.type = 1;
                    break;

                case 2:
                    payload.type = 2;
                    break;

                case 3:
                    payload.type = 3;
                    break;

                case 4:
                    payload.type = 4;
                    break;

                default:
                    payload.type = 0;
                    break;
            }
            payload.publicationId = params.packageName;
        }
        if (payload.deviceInfo == null) {
            payload.deviceInfo = new SystemProfileProto();
        }

        final SystemProfileProto deviceInfo = payload.deviceInfo;
        deviceInfo.cpuArchitecture = CpuArchInfo.cpuArchitecture;
        // Dividing bytes by 1024 twice gives whole megabytes, truncated: 3,221,225,472 bytes gives
        // 3072.
        deviceInfo.physicalMemoryMb = MemoryInfo.physicalMemoryBytes / 1024L / 1024L;
        payload.deviceInfo.hardwareModel = Build.MODEL;

        if (payload.appInfo == null) {
            payload.appInfo = new AppInfoProto();
        }
        final AppInfoProto appInfo = payload.appInfo;
        appInfo.name = "Android";
        appInfo.version = Build.VERSION.RELEASE;
        appInfo.signature = BuildInfo.buildFingerprint;

        // One ReportEntry per component at the same index as in components; a null components
        // array throws NullPointerException here.
        this.logRequest.data = new ReportEntry[components.length];
        for (int i = 0; i < components.length; ++i) {
            ComponentEntry component = components[i];
            // Kind 0 entries carry a BreakdownProto in value and histograms in values; the nested
            // breakdown uses kind 1, where id holds the package name and payload the version
            // string rather than a hash and a report.
            final ReportEntry entry = new ReportEntry(0);
            final BreakdownProto breakdown = new BreakdownProto(1);
            final ComponentParams componentParams = (ComponentParams) component.value;
            breakdown.payload = componentParams.versionString;
            breakdown.id = componentParams.packageName;

            switch (componentParams.channel) {
                case 1:
                    breakdown.type = 1;
                    break;

                case 2:
                    breakdown.type = 2;
                    break;

                case 3:
                    breakdown.type = 3;
                    break;

                case 4:
                    breakdown.type = 4;
                    break;

                default:
                    breakdown.type = 0;
                    break;
            }

            final StringMessage sm = new StringMessage();
            breakdown.data = sm;

            // Carried as field 1 of a StringMessage stored in the breakdown's data.
            sm.value = ((ComponentParams) component.value).metricaApiKey;

            final HashSpecEntry[] samples = (HashSpecEntry[]) component.samples;
            // The breakdown's samples stay unset when the component has none; otherwise each pair
            // becomes a Fixed32Pair of AppUtils.sha1Int of its first and second parts, in the same
            // order.
            if (samples != null && samples.length != 0) {

                final Fixed32Pair[] array = new Fixed32Pair[samples.length];
                breakdown.samples = array;

                for (int j = 0; j < samples.length; ++j) {
                    array[j] = new Fixed32Pair(0);
                    array[j].first = (AppUtils.sha1Int(samples[j].first));
                    array[j].second = (AppUtils.sha1Int(samples[j].second));
                }
            }

            entry.value = breakdown;
            ((ReportEntry[]) this.logRequest.data)[i] = entry;
        }
    }

    /**
     * Appends one HistogramProto to the recorder's sessions, named argAuth followed by argReqId,
     * so prefix Foo. and name Bar give Foo.Bar with nameHash AppUtils.md5Long of that string. The
     * recorder's buckets list is scratch space, cleared before and after use, so it holds nothing
     * between calls.
     */
    public static void addHistogramSamples(DaysLimitException daysLimitException, final String argAuth, final String argReqId, UseCase samplesCollection) {
        final ArrayList buckets = daysLimitException.buckets;
        buckets.clear();
        
        final HistogramProto sparseHist = new HistogramProto();
        daysLimitException.sessions.add(sparseHist);

        sparseHist.nameHash = AppUtils.md5Long(sparseHist.name = argAuth + argReqId);

        final SampleCounters counters = (SampleCounters) samplesCollection.owner;
        // firstValue is set only when non-zero, leaving the field absent for zero; secondValue is
        // always set.
        if (((AtomicLong) counters.firstValue).get() != 0L) {
        	sparseHist.firstValue = ((AtomicLong) counters.firstValue).get();
        }
        
        sparseHist.secondValue = ((AtomicLong) counters.secondValue).get();
        final HistogramIterator histogramIterator = samplesCollection.samples();

        while (!histogramIterator.atEnd()) {
            final int linearStart = histogramIterator.start();
            final long linearEnd = histogramIterator.end();
            final int linearCount = histogramIterator.getCount();
            final HistogramBucket histogramBucket = new HistogramBucket();
            buckets.add(histogramBucket);
            histogramBucket.min = (long) linearStart;
            histogramBucket.max = linearEnd;
            // A bucket holding a single sample leaves count unset.
            if (linearCount != 1) {
                histogramBucket.count = (long) linearCount;
            }
            histogramIterator.next();
        }
        // The scratch list is copied to an array before being cleared, so clearing does not empty
        // the stored buckets.
        sparseHist.buckets = (HistogramBucket[]) buckets.toArray(new HistogramBucket[buckets.size()]);
        buckets.clear();
        // Drop bucket bounds that can be derived from the next bucket or from the minimum.
        int i = 0;
        // With buckets [1,2) and [2,5), the first bucket's max equals the next min and becomes
        // null, while [2,5) keeps both bounds since 5 is not 2 + 1; a bucket [7,8) followed by
        // [9,10) loses its min instead. The min is dropped only when the max was kept, so no
        // bucket loses both bounds.
        while (i < sparseHist.buckets.length) {
            final HistogramBucket bucket = sparseHist.buckets[i++];
            if (i < sparseHist.buckets.length && bucket.max.longValue() == sparseHist.buckets[i].min.longValue()) {
                bucket.max = null;
            } else if (bucket.max.longValue() == (bucket.min.longValue() + 1L)) {
                bucket.min = null;
            }
        }
    }
}
