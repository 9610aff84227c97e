/*
 * Takes one snapshot of selected processes. collect lists the running app processes and records
 * how many belong to this package. It then resolves allowed names to pids, reads each pid's /proc
 * stat, statm and status files, and stores a ProcessSample per name in results. The constructor
 * copies the allowed names and the name-to-pid map. collect moves a name from allowedNames into
 * pidsByName once its pid is found, and moves it back when the pid's directory is gone or its
 * cmdline no longer matches. MeasurementRunnable calls collect unless cancelled is set, then sends
 * message 0 to handler.
 */
package com.yandex.pulse.processcpu;

import android.app.ActivityManager;
import android.content.Context;
import android.os.DeadSystemException;
import android.os.SystemClock;

import androidx.annotation.Keep;

import com.yandex.pulse.metrics.DisplayInfo;
import com.yandex.pulse.metrics.PageSizeInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import messages.CallbackHandler;
import messages.MessageCallback;

import scheduling.ScheduledRun;

import text.StringUtils;

import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

class MeasurementTask {

    @Keep
    private final MessageCallback mHandlerCallback;
    public final CallbackHandler handler;
    /**
     * Set to true by MeasurementScheduleCallback when a newer task replaces this one or scheduling
     * stops, and read by MeasurementRunnable before collect.
     */
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public final com.yandex.pulse.processcpu.ProcessCpuListener listener;
    public final Context context;
    public final ArraySet allowedNames;
    public final ScheduledRun callback;

    /**
     * Name to ProcessSample, written by collect only for pids that still match their name; a
     * repeated name overwrites its earlier sample.
     */
    public final ArrayMap results;
    /**
     * Taken after pids are resolved and before any /proc file is read.
     */
    public long startUptimeMillis;
    public final ArrayMap pidsByName;

    public MeasurementTask(Context context,
                    com.yandex.pulse.processcpu.ProcessCpuListener listener,
                    ArraySet names,
                    Map pids,
                    ScheduledRun scheduler) {
        mHandlerCallback = new MeasurementHandlerCallback(this);
        handler = new CallbackHandler(mHandlerCallback);
        this.context = context;
        this.listener = listener;
        // A null names argument leaves the allowed set empty.
        ArraySet newNames = new ArraySet(0);
        if (names != null)
            newNames.addAll(names);
        allowedNames = newNames;
        // pids must not be null, since its size is read first.
        ArrayMap map = new ArrayMap(pids.size());
        map.putAll(pids);
        pidsByName = map;
        results = new ArrayMap(0);
        callback = scheduler;
    }

    public final void collect() {
        Context ctx = context;
        // Running process name to pid; stays empty when the process list cannot be read.
        ArrayMap map = new ArrayMap(0);

        List running = null;
        try {
            ActivityManager am = (ActivityManager) ctx.getSystemService("activity");
            running = am.getRunningAppProcesses();
        } catch (RuntimeException e) {
            if (!(e.getCause() instanceof DeadSystemException)) {
                throw e;
            }
        }
        if (running != null) {
            Iterator it = running.iterator();

            while (it.hasNext()) {
                ActivityManager.RunningAppProcessInfo process = (ActivityManager.RunningAppProcessInfo) it.next();
                // Entries with pid 0 are skipped, and a later entry with the same name overwrites
                // the earlier one.
                if (process.pid != 0) {
                    map.put(process.processName, process.pid);
                }
            }
        }

        String pkg = ctx.getPackageName();
        // With package com.x, the names com.x and com.x:remote are counted but com.xy is not,
        // because it lacks the colon.
        String pkgPrefix = StringUtils.concat(pkg, ":");
        int count = 0;

        Iterator iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            iter.next();
            String key = (String) ((Map.Entry) iter).getKey();
            if (key.equals(pkg) || key.startsWith(pkgPrefix)) {
                count++;
            }
        }

        // The count covers every running process of this package, whether or not its name is
        // allowed.
        ProcessCountMetrics.applicationProcessCount.record(count);

        ArraySet names = allowedNames;
        ArrayMap pids = pidsByName;

        // Names still waiting for a pid are matched against the running processes; an empty set
        // skips the search.
        if (!names.isEmpty()) {
            iter = map.entrySet().iterator();
            while (iter.hasNext()) {
                iter.next();
                Map.Entry entry = (Map.Entry) iter;
                Object nameKey = entry.getKey();
                Object pidVal = entry.getValue();
                String name = (String) nameKey;
                Integer pid = (Integer) pidVal;
                if (names.contains(name)) {
                    // Removing the name means it is resolved only once; it stays in pids until its
                    // /proc check fails.
                    names.remove(name);
                    pids.put(name, pid);
                }
            }
        }

        startUptimeMillis = SystemClock.uptimeMillis();

        iter = pids.entrySet().iterator();
        while (iter.hasNext()) {
            iter.next();
            Map.Entry next = (Map.Entry) iter;
            String name = (String) next.getKey();
            int pid = (Integer) next.getValue();
            ProcFileReader reader = new ProcFileReader();
            // /proc/<pid> for the resolved pid.
            reader.dir = new File(ProcFileReader.PROC_DIR, Integer.toString(pid));
            if (reader.dir.isDirectory()) {
                String cmdline = reader.readProcFile("cmdline");
                if (cmdline == null) {
                    cmdline = null;
                } else {
                    // Arguments in /proc cmdline are separated by NUL, so only the text before the
                    // first NUL, the process name, is compared.
                    int nul = cmdline.indexOf(0);
                    if (nul >= 0) {
                        cmdline = cmdline.substring(0, nul);
                    }
                }
                // A pid that now belongs to a differently named process fails this check, just
                // like a missing directory.
                if (name.equals(cmdline)) {
                    int processor = -1;
                    // Both stay -1 when the stat line is missing or cannot be parsed.
                    long startTime = -1L;

                    ProcStat stat = ProcStat.UNKNOWN;
                    String line = reader.readProcFile("stat");
                    if (line != null) {
                        StringTokenizer st = new StringTokenizer(line, " ");
                        try {
                            // The first value comes from StatTokens.readCpuTime; two more tokens
                            // are skipped and the next one is parsed as the processor.
                            long sTime = StatTokens.readCpuTime(st);
                            st.nextToken();
                            st.nextToken();
                            int p = Integer.parseInt(st.nextToken());
                            ProcStat parsed = new ProcStat(sTime, p);
                            if (!stat.equals(parsed)) {
                                startTime = parsed.startTime;
                                processor = parsed.processor;
                            }
                        } catch (NoSuchElementException e) {
                        } catch (NumberFormatException e) {
                        }
                    }
                    // Long.MIN_VALUE marks memory as unknown; it stays so when statm is missing or
                    // unparseable, or when the status file cannot be opened.
                    long memory = Long.MIN_VALUE;
                    MemoryUsage usage = MemoryUsage.UNKNOWN;
                    line = reader.readProcFile("statm");
                    if (line != null) {
                        StringTokenizer st = new StringTokenizer(line, " ");
                        try {
                            // The first statm field is skipped; the next two are the resident and
                            // shared page counts.
                            st.nextToken();
                            long resident = Long.parseLong(st.nextToken());
                            long shared = Long.parseLong(st.nextToken());
                            // Loaded before the page size is read.
                            AtomicReference cache = DisplayInfo.displayMetricsCache;
                            long pageSize = PageSizeInfo.pageSize;
                            // Page counts become bytes: 1000 resident and 200 shared pages at 4096
                            // bytes a page give 4096000 and 819200.
                            MemoryUsage parsed = new MemoryUsage(resident * pageSize, shared * pageSize);
                            if (!usage.equals(parsed)) {
                                File statusFile = new File(reader.dir, "status");
                                long rss = -1L;

                                try {
                                    Reader fileReader = new FileReader(statusFile);
                                    Throwable ftop = null;

                                    try {
                                        Pattern pattern = StatusPatterns.RSS;
                                        try {
                                            BufferedReader bufferedReader = new BufferedReader(fileReader);
                                            Throwable btop = null;

                                            try {
                                                // The first line matching the pattern decides the
                                                // value; reaching the end with no match gives 0.
                                                while (true) {
                                                    String s = bufferedReader.readLine();
                                                    if (s == null) {
                                                        rss = 0L;
                                                        break;
                                                    }
                                                    Matcher matcher = StatusPatterns.RSS.matcher(s);
                                                    if (!matcher.find()) continue;
                                                    // The matched number is scaled by 1024, so 2048
                                                    // gives 2097152.
                                                    rss = Long.parseLong(matcher.group(1)) * 1024L;
                                                    break;
                                                }
                                            } catch (Throwable t) {
                                                btop = t;
                                                throw t;
                                            } finally {
                                                if (btop != null) {
                                                    try {
                                                        bufferedReader.close();
                                                    } catch (Throwable t2) {
                                                        btop.addSuppressed(t2);
                                                    }
                                                } else {
                                                    bufferedReader.close();
                                                }
                                            }
                                        } catch (Exception e) {
                                            // A status file that cannot be read through counts as zero.
                                            rss = 0L;
                                        }
                                    } catch (Throwable t) {
                                        ftop = t;
                                        throw t;
                                    } finally {
                                        if (ftop != null) {
                                            try {
                                                fileReader.close();
                                            } catch (Throwable t3) {
                                                ftop.addSuppressed(t3);
                                            }
                                        } else {
                                            fileReader.close();
                                        }
                                    }
                                } catch (Exception e) {
                                    // Failing to open or close the status file gives -1, which
                                    // leaves memory at Long.MIN_VALUE.
                                    rss = -1L;
                                }

                                if (rss != -1L) {
                                    // Continuing the example, 4096000 - 819200 + 2097152 gives
                                    // 5373952; an rss of 0 gives 3276800.
                                    memory = (parsed.residentBytes - parsed.sharedBytes) + rss;
                                }
                            }
                        } catch (NoSuchElementException e) {
                        } catch (NumberFormatException e) {
                        }
                    }
                    // Arguments go in the order processor, the value from readCpuTime, then
                    // memory.
                    ProcessSample sample = new ProcessSample(processor, startTime, memory);
                    results.put(name, sample);
                } else {
                    // The name goes back to the waiting set so a later search can resolve a new
                    // pid, and iter.remove drops it from pids.
                    names.add(name);
                    iter.remove();
                }
            } else {
                // A missing /proc directory is handled the same way as a name mismatch.
                names.add(name);
                iter.remove();
            }
        }
    }
}
