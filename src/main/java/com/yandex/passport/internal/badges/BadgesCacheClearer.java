/*
 * Coroutine body that clears the badges cache. It removes the last_update timestamp from
 * preferences and deletes the cache file, and either change makes the freshness check report the
 * cache as stale.
 */
package com.yandex.passport.internal.badges;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BadgesCacheClearer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BadgesStorage storage;

    public BadgesCacheClearer(BadgesStorage badgesStorage, Continuation continuation) {
        super(2, continuation);
        this.storage = badgesStorage;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BadgesCacheClearer(this.storage, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke creates a new instance for the continuation, runs the body once and returns Unit
        // whatever the outcome.
        BadgesCacheClearer badgesCacheClearer = (BadgesCacheClearer) create((CoroutineScope) scope, (Continuation) continuation);
        badgesCacheClearer.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BadgesStorage badgesStorage = this.storage;
        ResultKt.throwOnFailure(obj);
        try {
            // The timestamp is removed first with a synchronous commit. Any exception from either
            // step is swallowed, so a failed delete leaves the file in place with nothing
            // reported.
            badgesStorage.getPreferences().edit().remove("last_update").commit();
            badgesStorage.getFile().delete();
        } catch (Exception ignored) {
        }
        return Unit.INSTANCE;
    }
}
