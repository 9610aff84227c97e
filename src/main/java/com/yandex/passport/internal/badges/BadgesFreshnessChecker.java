/*
 * Coroutine body that decides whether the cached badges can be used: the cache counts as fresh
 * only when the file exists and the stored last_update time is recent. A stale result is reported
 * as an AllowUpdateCacheEvent. The Boolean is returned so the caller can choose whether to
 * refresh.
 */
package com.yandex.passport.internal.badges;

import com.yandex.passport.internal.report.AllowUpdateCacheEvent;

import com.yandex.passport.internal.report.reporters.BadgesReporter;

import java.util.concurrent.TimeUnit;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BadgesFreshnessChecker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BadgesStorage storage;

    public BadgesFreshnessChecker(BadgesStorage badgesStorage, Continuation continuation) {
        super(2, continuation);
        this.storage = badgesStorage;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BadgesFreshnessChecker(this.storage, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Unlike the clearer, invoke returns the body's Boolean result.
        return ((BadgesFreshnessChecker) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        BadgesStorage badgesStorage = this.storage;
        boolean fresh = false;
        if (badgesStorage.getFile().exists()) {
            // A missing last_update gives 0, so elapsed is the whole epoch time and the cache
            // counts as stale. Example: an update 3 hours ago gives elapsed 10,800,000 ms, which
            // is below 86,400,000, so the cache is fresh.
            long lastUpdate = badgesStorage.getPreferences().getLong("last_update", 0L);
            long elapsed = System.currentTimeMillis() - lastUpdate;
            // fresh only if updated within the last day and not in the future
            if (elapsed >= 0L && elapsed < TimeUnit.DAYS.toMillis(1L)) {
                fresh = true;
            }
        }
        if (!fresh) {
            BadgesReporter reporter = badgesStorage.getBadgesReporter();
            reporter.reportEvent(AllowUpdateCacheEvent.INSTANCE);
        }
        return Boolean.valueOf(fresh);
    }
}
