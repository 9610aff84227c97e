/*
 * Captures the device build fingerprint once at class load, cut to at most 128 characters.
 */
package com.yandex.pulse.metrics;

import android.os.Build;

public abstract class BuildInfo {
    public static final String buildFingerprint;

    static {
        String fingerprint = Build.FINGERPRINT;
        int minSize = Math.min(fingerprint.length(), 128);
        buildFingerprint = fingerprint.substring(0, minSize);
    }
}
