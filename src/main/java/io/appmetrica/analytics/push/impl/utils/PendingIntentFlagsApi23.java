package io.appmetrica.analytics.push.impl.utils;

import android.app.PendingIntent;

import io.appmetrica.analytics.push.coreutils.internal.utils.DoNotInline;

@DoNotInline
class PendingIntentFlagsApi23 {

    public PendingIntentFlagsApi23() {
    }

    // The mutability request is not used here; the intent is always made immutable.
    public static int applyLegacyFlag(final int baseFlags,
                                      final boolean pendingIntentMutable) {
        // Combined with OR, so any bits already in baseFlags are kept.
        return baseFlags | PendingIntent.FLAG_IMMUTABLE;
    }
}
