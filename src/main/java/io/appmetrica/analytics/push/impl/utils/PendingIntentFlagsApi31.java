/*
 * For API 31 and up, adds FLAG_MUTABLE or FLAG_IMMUTABLE to the given flags as the boolean asks,
 * keeping every base bit through a bitwise OR.
 */
package io.appmetrica.analytics.push.impl.utils;

import android.app.PendingIntent;

import io.appmetrica.analytics.push.coreutils.internal.utils.DoNotInline;

@DoNotInline
class PendingIntentFlagsApi31 {

    public PendingIntentFlagsApi31() {
    }

    public static int applyMutabilityFlag(final int baseFlags,
                                          final boolean pendingIntentMutable) {
        return baseFlags
                | (pendingIntentMutable ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_IMMUTABLE);
    }

}
