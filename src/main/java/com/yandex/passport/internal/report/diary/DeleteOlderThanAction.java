/*
 * Runs as a coroutine body that removes diary rows using one cutoff. It first runs the dao's
 * methods delete statement, then its uploads delete statement, each bound to the same value and
 * each in its own transaction. Because the two transactions are separate, a failure in the second
 * leaves the first deletion committed.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.internal.database.diary.DiaryUploadDao;
import java.util.concurrent.TimeUnit;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DeleteOlderThanAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DiaryRepository repository;
    public final long timeMillis;

    public DeleteOlderThanAction(DiaryRepository diaryRepository, long j, Continuation continuation) {
        super(2, continuation);
        this.repository = diaryRepository;
        this.timeMillis = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteOlderThanAction(this.repository, this.timeMillis, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteOlderThanAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        DiaryUploadDao dao = this.repository.dao;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        long time = this.timeMillis;
        // Converting milliseconds to milliseconds returns the value unchanged; for example
        // 86400000 stays 86400000.
        long toMillis = unit.toMillis(time);
        androidx.room.RoomDatabase database = dao.database;
        // Room throws here if called inside a suspending transaction, since this code uses the
        // blocking transaction API.
        database.assertNotSuspendingTransaction();
        androidx.room.SharedSQLiteStatement methodsStatement = dao.deleteMethodsStatement;
        androidx.sqlite.db.SupportSQLiteStatement statement = methodsStatement.acquire();
        statement.bindLong(1, toMillis);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // Ending the transaction without setTransactionSuccessful rolls it back; releasing the
            // shared statement lets the dao reuse it on the next call.
            database.endTransaction();
            methodsStatement.release(statement);
        }
        // The cutoff is converted again for the second statement; the result is the same value.
        long toMillis1 = unit.toMillis(time);
        database.assertNotSuspendingTransaction();
        androidx.room.SharedSQLiteStatement uploadsStatement = dao.deleteUploadsStatement;
        androidx.sqlite.db.SupportSQLiteStatement statement1 = uploadsStatement.acquire();
        statement1.bindLong(1, toMillis1);
        database.beginTransaction();
        try {
            statement1.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            uploadsStatement.release(statement1);
        }
        return Unit.INSTANCE;
    }
}
