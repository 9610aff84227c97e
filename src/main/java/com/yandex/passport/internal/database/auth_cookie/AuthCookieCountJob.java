/*
 * Coroutine body that runs a shared SQL statement for one uid inside a Room transaction. It
 * returns the number of rows that statement updated or deleted. invoke builds a fresh copy bound
 * to the given continuation and runs it at once.
 */
package com.yandex.passport.internal.database.auth_cookie;

import com.yandex.passport.internal.entities.Uid2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AuthCookieCountJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AuthCookieDao database;
    public final Uid2 uid;

    public AuthCookieCountJob(AuthCookieDao dao, Uid2 uid, Continuation continuation) {
        super(2, continuation);
        database = dao;
        this.uid = uid;

    }

    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; the copy keeps the same dao and uid.
        return new AuthCookieCountJob(database, uid, continuation);
    }

    public final Object invoke(Object scope, Object continuation) {
        return ((AuthCookieCountJob)
                create((CoroutineScope) scope, (Continuation) continuation)
        ).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AuthCookieDatabase authCookieDatabase = database.database;
        RoomDatabase roomDatabase = authCookieDatabase.database;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement statement = authCookieDatabase.queryDao;
        SupportSQLiteStatement acquire = statement.acquire();
        // binds the converted uid to the first placeholder
        acquire.bindString(1, AppEventHandler.toJson(uid));

        // If executeUpdateDelete throws, endTransaction runs without setTransactionSuccessful, so
        // the change is rolled back.
        roomDatabase.beginTransaction();
        int rows;
        try {
            rows = acquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            // Handing the statement back to the shared holder lets later calls reuse it, and this
            // happens even on failure.
            statement.release(acquire);
        }
        return new Integer(rows);
    }
}
