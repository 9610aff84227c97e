/*
 * Coroutine body that reads the badges cache file as UTF-8 text and returns it. When reading
 * fails, for example because the file is missing, it reports a GetCacheErrorEvent and returns null
 * instead.
 */
package com.yandex.passport.internal.badges;

import com.yandex.passport.internal.report.GetCacheErrorEvent;
import com.yandex.passport.internal.report.ReportField;
import com.yandex.passport.internal.report.ReportValueParam;

import com.yandex.passport.internal.report.reporters.BadgesReporter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BadgesReader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BadgesStorage storage;

    public BadgesReader(BadgesStorage badgesStorage, Continuation continuation) {
        super(2, continuation);
        this.storage = badgesStorage;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BadgesReader(this.storage, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke returns the body's value, so callers get the String or null directly.
        return ((BadgesReader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BadgesStorage badgesStorage = this.storage;
        ResultKt.throwOnFailure(obj);
        String badges;
        try {
            // No freshness check happens here, and the file content is returned whatever its age.
            badges = kotlin.io.FilesKt.readText(badgesStorage.getFile(), kotlin.text.Charsets.UTF_8);
        } catch (Exception e) {
            BadgesReporter reporter = badgesStorage.getBadgesReporter();
            // The exception is passed to both report params. Because Exception is caught, read
            // errors never propagate, and null is the only sign of failure.
            reporter.reportWithParams(GetCacheErrorEvent.INSTANCE, new ReportField(e), new ReportValueParam(e));
            badges = null;
        }
        return badges;
    }
}
