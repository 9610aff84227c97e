/*
 * Builds PendingIntent flags: FLAG_UPDATE_CURRENT always, plus a mutability flag chosen by API
 * level. From 31 the caller's boolean picks FLAG_MUTABLE or FLAG_IMMUTABLE. From 23 to 30 the API
 * 23 helper adds FLAG_IMMUTABLE whatever the boolean says. Below 23 no mutability flag is added.
 */
package io.appmetrica.analytics.push.impl.utils;

import android.app.PendingIntent;

import io.appmetrica.analytics.push.impl.SdkVersionChecker;

public final class PendingIntentFlags {

    public static int getPendingIntentFlags(final boolean pendingIntentMutable) {
        final int pendingIntentFlags;
        final int additionalFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (SdkVersionChecker.isAtLeast(31)) {
            pendingIntentFlags = PendingIntentFlagsApi31.applyMutabilityFlag(additionalFlags, pendingIntentMutable);
        } else if (SdkVersionChecker.isAtLeast(23)) {
            pendingIntentFlags = PendingIntentFlagsApi23.applyLegacyFlag(additionalFlags, pendingIntentMutable);
        } else {
            pendingIntentFlags = additionalFlags;
        }
        return pendingIntentFlags;
    }
}
