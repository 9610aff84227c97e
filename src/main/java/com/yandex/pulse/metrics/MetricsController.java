/*
 * Runs the metrics session lifecycle and builds reports from it. start creates the state store,
 * log stores, network tracking and timers, counts an unclean previous exit as a crash, loads the
 * stored logs and increments the session counter. resume marks the session as not exited cleanly,
 * counts a resume, registers the connectivity receiver and arms the timers. stop marks a clean
 * exit, stops tracking and timers, flushes a final report, then writes the logs and state.
 * flushState combines profile, network, stability counters and histogram snapshots into one report
 * and stores it. start must run first, because the other methods dereference the fields it sets.
 */
package com.yandex.pulse.metrics;

import android.content.Context;
import android.content.Intent;
import android.os.DeadSystemException;

import com.google.protobuf.nano.MessageNano;
import com.yandex.pulse.ComponentParams;
import com.yandex.pulse.MetricsConfig;
import com.yandex.pulse.R;
import com.yandex.pulse.utils.RunnableScheduler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import appset.AppSetIdManager;
import histogram.PackageVersion;
import histogram.StatisticsRecorder;
import keyvalue.KeyValue;
import text.TextConverter;
import tuple.ObjectTriple;
import upload.MetricsSender;

public final class MetricsController {

    /**
     * Five and fifteen minutes in milliseconds: 300000 and 900000.
     */
    public static final long shortDelayMillis = TimeUnit.MINUTES.toMillis(5);
    public static final long longDelayMillis = TimeUnit.MINUTES.toMillis(15);

    public final Context context;
    public final Executor executor;
    public final MetricsConfig config;

    /**
     * Created in start around networkChangeDetector; flushState reports its connection type and
     * ambiguity, then refreshes them from the detector.
     */
    public NetworkStateRecord networkStateTracker;
    /**
     * Holds the report builder only while flushState runs; it is null again once the report has
     * been stored.
     */
    public ValueHolder sessionHolder;
    public ComponentParams componentParams;
    /**
     * Maps component id to its params; flushState takes one histogram snapshot per entry.
     */
    public final HashMap componentParamsMap = new HashMap();

    /**
     * Its values become the builder's components array, and a component's position there is its
     * index into the report sections.
     */
    public final HashMap histogramSpecs = new HashMap();
    /**
     * Set by flushState just before each snapshot; currentComponentId is null for the default
     * component.
     */
    public String histogramPrefix = "";
    public String currentComponentId = null;


    public MetricsState metricsState;
    public NetworkChangeDetector networkChangeDetector;
    public AppSetIdManager metricsListener;

    public boolean started;
    public MetricsSender metricsSender;


    public DelayedUploadTask scheduler;
    public CommonSpinnerFactory sessionLoader;
    public SystemProfileHolder resumeStatus;
    public LogStore lifecycleTracker;

    /**
     * The persisted session id after start incremented it once; every report built in this process
     * carries it.
     */
    public int sessionCount;
    public AppParams sessionConfig;

    public MetricsController(Context context, Executor executor, MetricsConfig metricsConfig) {
        this.context = context;
        this.executor = executor;
        this.config = metricsConfig;
    }

    public final void flushState() {
        // A fresh builder is made on each flush, and its report payload is filled in below as a
        // SystemProfile.
        sessionHolder.value = new MetricsReportBuilder(context, lifecycleTracker.state.data.clientId, sessionCount,
                sessionConfig, (ComponentEntry[])histogramSpecs.values().toArray(
                new ComponentEntry[histogramSpecs.size()]));

        MetricsReportBuilder builder = (MetricsReportBuilder) sessionHolder.value;
        NetworkStateRecord networkState = networkStateTracker;
        SystemProfile profile = (SystemProfile) builder.report.payload;
        if (profile.appInfo == null) {
            profile.appInfo = new ReportMessage(2);
        }
        ObjectTriple componentInfo = builder.componentInfo;
        // The triple's second element holds the component params and its third the key/value pairs
        // used for extras.
        if (componentInfo != null) {
            ComponentParams params = (ComponentParams) componentInfo.second;
            profile.appInfo.deviceId = params.metricaDeviceId;
            profile.appInfo.payload = params.metricaApiKey;
        }
        // A screen-width bucket of 2 or more gives form factor 2, and anything lower gives 1; for
        // example, bucket 3 gives 2 and bucket 1 gives 1.
        profile.appInfo.formFactor = builder.context.getResources()
                .getInteger(R.integer.me_min_screen_width_bucket) >= 2 ? 2 : 1;
        profile.appInfo.entries = "PulseSDK 2.6.1";
        if (profile.hardware == null) {
            profile.hardware = new HardwareInfo();
        }
        if (profile.hardware.cpu == null) {
            profile.hardware.cpu = new StatusProto(1);
        }
        // For the CPU entry the status fields hold vendor, signature and core count.
        profile.hardware.cpu.exitedCleanly = "unknown";
        profile.hardware.cpu.resumeCount = 0;
        // Makes sure DeviceInfo is initialized before the core count is read.
        AtomicReference displayMetricsCache = DeviceInfo.cachedMetrics;
        profile.hardware.cpu.crashCount = CpuInfo.coreCount;
        if (componentInfo != null) {
            KeyValue[] pairs = (KeyValue[]) componentInfo.third;
            // Extras are written only for a non-empty array, one entry per pair, with key and
            // value each passed through TextConverter; two pairs give two extras.
            if (pairs != null && pairs.length != 0) {
                profile.extras = new ExtraEntry[pairs.length];
                for (int i = 0; i < pairs.length; i++) {
                    profile.extras[i] = new ExtraEntry(1);
                    profile.extras[i].name = TextConverter.convert(pairs[i].key);
                    profile.extras[i].value = TextConverter.convert(pairs[i].value);
                }
            }
        }
        if (profile.hardware == null) {
            profile.hardware = new HardwareInfo();
        }
        // Width, height and density all come from the same display metrics lookup.
        profile.hardware.screenWidth = DeviceInfo.getDisplayMetrics(builder.context).widthPixels;
        profile.hardware.screenHeight = DeviceInfo.getDisplayMetrics(builder.context).heightPixels;
        profile.hardware.screenDensity = DeviceInfo.getDisplayMetrics(builder.context).density;
        // Without a tracker the report has no network section.
        if (networkState != null) {
            if (profile.network == null) {
                profile.network = new ProtoEntry(1);
            }
            profile.network.flag = networkState.ambiguous;
            ProtoEntry network = profile.network;
            int connectionType;
            // The report uses swapped values for types 6 and 7.
            switch (networkState.connectionType) {
                case 1:
                    connectionType = 1;
                    break;
                case 2:
                    connectionType = 2;
                    break;
                case 3:
                    connectionType = 3;
                    break;
                case 4:
                    connectionType = 4;
                    break;
                case 5:
                    connectionType = 5;
                    break;
                case 6:
                    connectionType = 7;
                    break;
                case 7:
                    connectionType = 6;
                    break;
                // Any other type, including 0, is reported as 0.
                default:
                    connectionType = 0;
                    break;
            }
            network.value = connectionType;
            // After reporting, the record takes the detector's current type; typeKnown is set only
            // for a nonzero type, and ambiguous is cleared so the next report starts fresh. A
            // detector type of 3 leaves the record at 3 with typeKnown true.
            if ((networkState.connectionType = networkState.detector.connectionType) != 0) {
                networkState.typeKnown = true;
            }
            networkState.ambiguous = false;
        }

        // Resumes and crashes counted since the last flush go into a two-bucket histogram, with
        // bucket 0 for resumes and bucket 1 for crashes, and each counter is then reset to 0. With
        // resumeCount 4 and crashCount 0, bucket 0 gets 4 and only the resume counter is reset.
        SystemProfileHolder resumes = resumeStatus;
        Integer resumeValue = resumes.getStability().resumeCount;
        int resumeCount = resumeValue == null ? 0 : resumeValue;
        Integer zero = 0;
        boolean updated = false;
        if (resumeCount != 0) {
            if (resumes.resumeHistogram == null) {
                // The histogram is created lazily, on the first nonzero counter.
                resumes.resumeHistogram = com.bumptech.glide.d_2.x(2, "AppResumeStatus");
            }
            resumes.resumeHistogram.recordCount(0, resumeCount);
            resumes.getStability().resumeCount = zero;
            updated = true;
        }
        Integer crashValue = resumes.getStability().crashCount;
        int crashCount = crashValue == null ? 0 : crashValue;
        if (crashCount != 0) {
            if (resumes.resumeHistogram == null) {
                resumes.resumeHistogram = com.bumptech.glide.d_2.x(2, "AppResumeStatus");
            }
            resumes.resumeHistogram.recordCount(1, crashCount);
            resumes.getStability().crashCount = zero;
            updated = true;
        }
        // A save is scheduled only when at least one counter was recorded and reset.
        if (updated) {
            resumes.state.scheduleSave();
        }

        // Flush any current state tracked by listeners.

        ComponentParams componentParams = this.componentParams;
        // The default component is snapshotted first, with a null component id and its own prefix.
        if (componentParams != null) {
            currentComponentId = null;
            histogramPrefix = componentParams.histogramPrefix;
            String name = PackageVersion.getDefault().name;
            synchronized (StatisticsRecorder.LOCK) {
                if (StatisticsRecorder.instance == null) {
                    // The constructor registers the shared instance.
                    new StatisticsRecorder();
                }
                StatisticsRecorder.forName(name).snapshot(metricsListener);
            }
        }

        // Each registered component is snapshotted in turn; HashMap iteration order is
        // unspecified, so the snapshot order is too.
        Iterator<Map.Entry<String, ComponentParams>> it = componentParamsMap.entrySet().iterator();

        while(it.hasNext()) {
            Map.Entry<String, ComponentParams> pair = it.next();

            String componentId = pair.getKey();

            currentComponentId = componentId;
            histogramPrefix = pair.getValue().histogramPrefix;

            String componentName = PackageVersion.forComponent(currentComponentId).name;
            synchronized (StatisticsRecorder.LOCK) {
                if (StatisticsRecorder.instance == null) {
                    new StatisticsRecorder();
                }
                StatisticsRecorder.forName(componentName).snapshot(metricsListener);
            }
        }

        // Snapshot samples move from the builder's pending list into the report; clearing the list
        // in finally keeps them from being sent again even if the copy throws.
        MetricsLogStore logStore = (MetricsLogStore) metricsSender.logStore;
        ArrayList pending = builder.samples.histograms;
        HistogramEvent[] events;
        try {
            events = (HistogramEvent[]) pending.toArray(new HistogramEvent[pending.size()]);
        } finally {
            pending.clear();
        }
        ReportMessage log = builder.report;
        log.entries = events;
        // A component with no samples leaves the section at its index unchanged.
        for (int index = 0; index < builder.components.length; index++) {
            ComponentEntry component = builder.components[index];
            HistogramSamples samples = (HistogramSamples) builder.componentSamples.get(component.componentId);
            if (samples != null) {
                ProtoEntry section = ((ProtoEntry[]) log.sections)[index];
                ArrayList componentPending = samples.histograms;
                HistogramEvent[] componentEvents;
                try {
                    componentEvents = (HistogramEvent[]) componentPending.toArray(
                            new HistogramEvent[componentPending.size()]);
                } finally {
                    componentPending.clear();
                }
                section.value = componentEvents;
            }
        }

        // An empty serialization is not stored; logType 0 goes to the initial logs, 1 to the
        // ongoing logs, and any other value is dropped.
        byte[] bytes = MessageNano.toByteArray(builder.report);
        if (bytes != null && bytes.length > 0) {
            int logType = builder.logType;
            if (logType == 0) {
                logStore.initialLogs.storeLog(bytes);
            } else if (logType == 1) {
                logStore.ongoingLogs.storeLog(bytes);
            }
        }
        sessionHolder.value = null;
    }

    /**
     * Every field used by resume, stop and flushState is assigned here.
     */
    public final void start(final boolean inForeground) {

        // The listener, the detector and the delayed task each get their own callbacks object
        // wrapping this controller.
        metricsListener = new AppSetIdManager(new ControllerCallbacks(this));

        networkChangeDetector = new NetworkChangeDetector(context, new ControllerCallbacks(this));
        networkStateTracker = new NetworkStateRecord(networkChangeDetector);

        metricsState = new MetricsState(context.getFilesDir(), this.executor);

        metricsSender = new MetricsSender();
        metricsSender.config = config;
        metricsSender.logStore = new MetricsLogStore(metricsState);

        sessionHolder = new ValueHolder();

        lifecycleTracker = new LogStore(metricsState);
        scheduler = new DelayedUploadTask(new LogTask(1, this),
                new ControllerCallbacks(this));

        sessionLoader = new CommonSpinnerFactory(metricsState);
        resumeStatus = new SystemProfileHolder(metricsState);

        // When the previous session did not exit cleanly, the flag is set back to true so that
        // crash is counted only once, and the crash counter is incremented.
        if (!sessionLoader.lastExitedCleanly) {
            if (metricsState.data.stability == null) {
                metricsState.data.stability = new StatusProto(0);
            }
            metricsState.data.stability.exitedCleanly = (true);
            metricsState.scheduleSave();
            resumeStatus.getStability().crashCount =
                    (resumeStatus.getStability().crashCount == null ? 0 : resumeStatus.getStability().crashCount) + 1;
            resumeStatus.state.scheduleSave();
            // The first resume after an unclean exit is not counted.
            resumeStatus.skipNextResume = true;
        }

        MetricsLogStore logStore = (MetricsLogStore) metricsSender.logStore;
        // A null read is recorded in bucket 1 of the load-status histogram and a successful read
        // in bucket 0, separately for the initial and ongoing logs.
        StoredLog[] initialLogs = logStore.initialLogs.storage.readLogs();
        if (initialLogs == null) {
            LogLoadStatus.histogram.record(1);
        } else {
            Collections.addAll(logStore.initialLogs.logs, initialLogs);
            LogLoadStatus.histogram.record(0);
        }
        StoredLog[] ongoingLogs = logStore.ongoingLogs.storage.readLogs();
        if (ongoingLogs == null) {
            LogLoadStatus.histogram.record(1);
        } else {
            Collections.addAll(logStore.ongoingLogs.logs, ongoingLogs);
            LogLoadStatus.histogram.record(0);
        }
        // Set even when a read failed, so stop still persists the logs.
        logStore.loaded = true;
        UploadScheduler uploadScheduler = new UploadScheduler(new LogTask(0, metricsSender));
        uploadScheduler.intervalMillis = UploadScheduler.INITIAL_INTERVAL;
        metricsSender.uploadScheduler = uploadScheduler;

        // A missing session id becomes 1, and a stored 5 becomes 6.
        Integer sessionCount = metricsState.data.sessionId;
        this.sessionCount = (sessionCount != null ? sessionCount : 0) + 1;
        metricsState.data.sessionId = (this.sessionCount);
        metricsState.scheduleSave();

        // The sender is started only once per instance; scheduleNextUpload then queues its first
        // upload.
        if (!metricsSender.started) {
            metricsSender.started = true;
            metricsSender.scheduleNextUpload();
        }

        // In the background no session is resumed, and the upload timer is stopped until resume
        // reschedules it.
        if (inForeground) {
            resume();
        } else {
            RunnableScheduler uploadTask = (UploadScheduler) metricsSender.uploadScheduler;
            if (uploadTask != null) {
                uploadTask.stop();
            }
        }

    }

    /**
     * The receiver and both timers are stopped before flushState, and the logs are persisted after
     * it, so the final report is in the persisted logs.
     */
    public final void stop() {
        if (sessionLoader.state.data.stability == null) {
            sessionLoader.state.data.stability = new StatusProto(0);
        }
        sessionLoader.state.data.stability.exitedCleanly = (true);
        sessionLoader.state.scheduleSave();

        // The detector is unregistered only if registration succeeded in resume.
        if (networkChangeDetector.registered) {
            try {
                networkChangeDetector.context.unregisterReceiver(networkChangeDetector);
            } catch (RuntimeException e) {
                // Unregistering fails once the system server is gone; that case is ignored.
                if (!(e.getCause() instanceof DeadSystemException)) {
                    throw e;
                }
            }
            networkChangeDetector.registered = false;
        }
        scheduler.stop();

        RunnableScheduler uploadTask = (UploadScheduler) metricsSender.uploadScheduler;
        if (uploadTask != null) {
            uploadTask.stop();
        }

        flushState();

        MetricsLogStore logStore = (MetricsLogStore) metricsSender.logStore;
        // Logs are persisted only once start has loaded them.
        if (logStore.loaded) {
            logStore.initialLogs.persist();
            logStore.ongoingLogs.persist();
        }

        // A pending delayed save is replaced by an immediate one: the queued handler message is
        // removed and the serialized state is handed to the executor as a file write.
        if (metricsState.savePending) {
            metricsState.savePending = false;
            metricsState.handler.removeMessages(0);
            File file = metricsState.file;
            byte[] bytes = MessageNano.toByteArray(metricsState.data);
            metricsState.executor.execute(new MetricsTask(0, file, bytes));
        }
    }

    /**
     * Setting the flag to false here means a process that ends before stop leaves it false, and
     * the next start then counts a crash.
     */
    public final void resume() {
        if (sessionLoader.state.data.stability == null) {
            sessionLoader.state.data.stability = new StatusProto(0);
        }
        sessionLoader.state.data.stability.exitedCleanly = (false);
        sessionLoader.state.scheduleSave();

        // Otherwise the resume counter grows by one, so a missing count becomes 1.
        if (resumeStatus.skipNextResume) {
            resumeStatus.skipNextResume = false;
        } else {
            resumeStatus.getStability().resumeCount =
                    (resumeStatus.getStability().resumeCount == null ? 0 : resumeStatus.getStability().resumeCount) + 1;
            resumeStatus.state.scheduleSave();
        }

        // The refresh message is only queued here, so the handler sees it after registered is set
        // below; it refreshes only if registration succeeded.
        if (!networkChangeDetector.registered) {
            if (networkChangeDetector.refreshOnRegister) {
                networkChangeDetector.handler.sendEmptyMessage(1);
            }
            Intent intent = null;
            try {
                intent = networkChangeDetector.context.registerReceiver(networkChangeDetector,
                        networkChangeDetector.filter);
                // Set only once registration succeeded, so stop() unregisters only a registered
                // receiver.
                networkChangeDetector.registered = true;
            } catch (IllegalArgumentException e) {
                // The receiver stays unregistered, and the next resume tries again.
            }
            // A sticky broadcast returned here is skipped when it is delivered.
            networkChangeDetector.ignoreNextBroadcast = intent != null;
        }

        // The task is marked running, but a timer is posted only when neither a timer nor a
        // callback is pending, so repeated resumes do not stack messages.
        RunnableScheduler uploadTask = scheduler;
        long delay = DelayedUploadTask.INITIAL_DELAY;
        uploadTask.running = true;
        if (!uploadTask.timerScheduled && !uploadTask.callbackPending) {
            uploadTask.timerScheduled = true;
            uploadTask.handler.sendEmptyMessageDelayed(0, delay);
        }

        // Upload scheduling is restarted together with the session.
        metricsSender.scheduleNextUpload();
    }
}
