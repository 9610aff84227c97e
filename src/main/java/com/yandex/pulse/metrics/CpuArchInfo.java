/*
 * Records the CPU architecture once at class load, after forcing DisplayInfo to initialize. It
 * prefers the machine name from uname and falls back to the build's reported ABI when uname yields
 * null.
 */
package com.yandex.pulse.metrics;

import android.os.Build;
import android.system.Os;
import android.system.StructUtsname;

import java.util.concurrent.atomic.AtomicReference;

public abstract class CpuArchInfo {
    public static final String cpuArchitecture;

    static {
        // Ensures DisplayInfo is initialized.
        AtomicReference displayMetricsCache = DisplayInfo.displayMetricsCache;
        StructUtsname name = Os.uname();
        String machine;
        if (name != null) {
            machine = name.machine;
        } else {
            machine = Build.CPU_ABI;
        }
        cpuArchitecture = machine;
    }
}
