/*
 * A coroutine body that keeps two windowed link-auth counters in shared preferences: one window
 * lasts a day and the other ten minutes. invoke builds a fresh copy through create and calls
 * invokeSuspend on it directly with Unit, so the counting happens within the invoke call and Unit
 * is returned. For each counter, a window start that is still recent means the count goes up by
 * one. Otherwise the count is set to 1 and the window start moves to now.
 */
package com.yandex.passport.internal.link_auth;

import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LinkAuthCountersUpdater extends SuspendLambda implements Function2 {
    public final PollingSettings pollingSettings;

    public LinkAuthCountersUpdater(PollingSettings pollingSettings, Continuation continuation) {
        super(2, continuation);
        this.pollingSettings = pollingSettings;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call gets a new instance that keeps the same settings but is bound to the given
        // continuation.
        LinkAuthCountersUpdater updater = (LinkAuthCountersUpdater) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LinkAuthCountersUpdater(this.pollingSettings, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the resumed result carries a failure, before any counter is touched.
        ResultKt.throwOnFailure(result);
        PollingSettings pollingSettings = this.pollingSettings;
        SharedPreferences sharedPreferences = pollingSettings.preferences;
        // daily counter
        if (System.currentTimeMillis() - sharedPreferences.getLong("link_auth_last_update", 0L) < TimeUnit.DAYS.toMillis(1L)) {
            // Example: the window started 3 hours ago with a count of 4, so the count becomes 5
            // and the start stays put. The window is fixed from its first write rather than
            // sliding.
            sharedPreferences.edit().putInt("link_auth_current_count", sharedPreferences.getInt("link_auth_current_count", 0) + 1).commit();
        } else {
            // A missing timestamp reads as 0, so the very first call always lands here and starts
            // the count at 1.
            sharedPreferences.edit().putInt("link_auth_current_count", 1).commit();
            sharedPreferences.edit().putLong("link_auth_last_update", System.currentTimeMillis()).commit();
        }
        SharedPreferences sharedPreferences2 = pollingSettings.preferences;
        // ten-minute counter
        if (System.currentTimeMillis() - sharedPreferences2.getLong("link_auth_one_time_last_update", 0L) < TimeUnit.MINUTES.toMillis(10L)) {
            // Same fixed-window rule over ten minutes: 9 minutes after the window start the count
            // rises, and from 10 minutes it restarts at 1.
            sharedPreferences2.edit().putInt("link_auth_one_time_count", sharedPreferences2.getInt("link_auth_one_time_count", 0) + 1).commit();
        } else {
            sharedPreferences2.edit().putLong("link_auth_one_time_last_update", System.currentTimeMillis()).commit();
            sharedPreferences2.edit().putInt("link_auth_one_time_count", 1).commit();
        }
        return Unit.INSTANCE;
    }
}
