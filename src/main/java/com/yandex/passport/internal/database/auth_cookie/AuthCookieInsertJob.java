/*
 * Coroutine body that inserts one StoreLifecycleTask record through the cookie insertion adapter
 * inside a Room transaction and completes with Unit. invoke makes a copy bound to the continuation
 * and runs it immediately.
 */
package com.yandex.passport.internal.database.auth_cookie;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import androidx.room.RoomDatabase;

public final class AuthCookieInsertJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AuthCookieDao database;
    public final StoreLifecycleTask cookie;

    public AuthCookieInsertJob(AuthCookieDao dao, StoreLifecycleTask storeLifecycleTask, Continuation continuation) {
        super(2, continuation);
        database = dao;
        cookie = storeLifecycleTask;

    }

    public final Continuation create(Object value, Continuation continuation) {
        return new AuthCookieInsertJob(database, cookie, continuation);
    }

    public final Object invoke(Object scope, Object continuation) {
        return ((AuthCookieInsertJob)
                create((CoroutineScope) scope, (Continuation) continuation)
        ).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result holds a failure, before any database work starts.
        ResultKt.throwOnFailure(result);
        AuthCookieDatabase authCookieDatabase = database.database;
        StoreLifecycleTask task = cookie;
        RoomDatabase roomDatabase = authCookieDatabase.database;
        roomDatabase.assertNotSuspendingTransaction();
        // setTransactionSuccessful is reached only after insert returns; if insert throws,
        // endTransaction rolls the insert back.
        roomDatabase.beginTransaction();
        try {
            authCookieDatabase.cookieDao.insert(task);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // endTransaction runs after the return value is computed, so the commit happens before
            // the job completes.
            roomDatabase.endTransaction();
        }
    }
}
