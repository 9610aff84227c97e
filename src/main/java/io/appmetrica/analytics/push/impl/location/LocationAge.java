/*
 * Returns a Location fix's age in nanoseconds, using elapsed-realtime stamps on API 17 and up, and
 * wall-clock milliseconds scaled to nanoseconds below that.
 */
package io.appmetrica.analytics.push.impl.location;

import android.location.Location;

import io.appmetrica.analytics.push.impl.SdkVersionChecker;

import java.util.concurrent.TimeUnit;

public final class LocationAge {

    public static final long getLocationAgeNanos(final Location location) {
        return SdkVersionChecker.isAtLeast(17)
                ? ElapsedRealtimeLocationAge.getElapsedRealtimeAgeNanos(location)
                : TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis() - location.getTime());
    }
}
