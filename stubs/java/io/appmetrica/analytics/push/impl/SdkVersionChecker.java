// Stand-in for the analytics push library's platform-level check (the library can't be had here).
package io.appmetrica.analytics.push.impl;

import android.os.Build;

public final class SdkVersionChecker {
    private SdkVersionChecker() {
    }

    public static boolean isAtLeast(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }
}
