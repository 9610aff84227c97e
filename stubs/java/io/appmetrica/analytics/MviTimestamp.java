// Stand-in for the analytics SDK's event time stamp (io.appmetrica): the uptime at creation.
package io.appmetrica.analytics;

import android.os.SystemClock;

public final class MviTimestamp {
    public final long uptimeMillis;

    private MviTimestamp(long uptimeMillis) {
        this.uptimeMillis = uptimeMillis;
    }

    public static MviTimestamp now() {
        return new MviTimestamp(SystemClock.uptimeMillis());
    }
}
