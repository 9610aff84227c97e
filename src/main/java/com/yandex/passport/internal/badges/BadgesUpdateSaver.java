/*
 * Coroutine body that stores a new badges string. It writes the text to the cache file as UTF-8,
 * records the current time as last_update, and reports success or failure. The timestamp it writes
 * is what the freshness check compares against, so a successful save makes the cache fresh for one
 * day.
 */
package com.yandex.passport.internal.badges;

import android.content.SharedPreferences;

import com.yandex.passport.internal.report.CacheUpdateErrorEvent;
import com.yandex.passport.internal.report.CacheUpdateSuccessEvent;
import com.yandex.passport.internal.report.ReportField;
import com.yandex.passport.internal.report.ReportValueParam;

import com.yandex.passport.internal.report.reporters.BadgesReporter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BadgesUpdateSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BadgesStorage storage;
    public final String badges;

    public BadgesUpdateSaver(BadgesStorage badgesStorage, String badges, Continuation continuation) {
        super(2, continuation);
        this.storage = badgesStorage;
        this.badges = badges;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BadgesUpdateSaver(this.storage, this.badges, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        BadgesUpdateSaver badgesUpdateSaver = (BadgesUpdateSaver) create((CoroutineScope) scope, (Continuation) continuation);
        badgesUpdateSaver.invokeSuspend(Unit.INSTANCE);
        // The body runs once and invoke returns Unit, while errors are handled inside the body.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BadgesStorage badgesStorage = this.storage;
        ResultKt.throwOnFailure(obj);
        try {
            // The file is written before the timestamp, so if writing throws, last_update keeps
            // its old value and the cache is not marked fresh.
            kotlin.io.FilesKt.writeText(badgesStorage.getFile(), this.badges, kotlin.text.Charsets.UTF_8);
            SharedPreferences.Editor editor = badgesStorage.getPreferences().edit();
            editor.putLong("last_update", System.currentTimeMillis()).commit();
            BadgesReporter reporter = badgesStorage.getBadgesReporter();
            reporter.reportEvent(CacheUpdateSuccessEvent.INSTANCE);
        } catch (Exception e) {
            // Any exception from the write, the commit or the success report lands here and is
            // reported with itself as both params, and nothing is rethrown.
            BadgesReporter reporter = badgesStorage.getBadgesReporter();
            reporter.reportWithParams(CacheUpdateErrorEvent.INSTANCE, new ReportField(e), new ReportValueParam(e));
        }
        return Unit.INSTANCE;
    }
}
