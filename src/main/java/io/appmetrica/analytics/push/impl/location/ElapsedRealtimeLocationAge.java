/*
 * Gives a Location fix's age in nanoseconds: the current elapsed-realtime clock minus the fix's
 * own elapsed-realtime stamp.
 */
package io.appmetrica.analytics.push.impl.location;

import android.location.Location;
import android.os.SystemClock;

import io.appmetrica.analytics.push.coreutils.internal.utils.DoNotInline;

@DoNotInline
abstract class ElapsedRealtimeLocationAge {

    public static long getElapsedRealtimeAgeNanos(final Location location) {
        return SystemClock.elapsedRealtimeNanos() - location.getElapsedRealtimeNanos();
    }
}
