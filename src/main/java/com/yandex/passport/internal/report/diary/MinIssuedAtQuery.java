/*
 * Runs as a coroutine body that reads the smallest issuedAt in the diary_method table through the
 * database of the upload dao. It returns that value as a Long, or null when no row supplies one,
 * and always closes the cursor and releases the query.
 */
package com.yandex.passport.internal.report.diary;

import android.database.Cursor;
import com.yandex.passport.internal.database.diary.DiaryUploadDao;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MinIssuedAtQuery extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DiaryRepository repository;

    public MinIssuedAtQuery(DiaryRepository diaryRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = diaryRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MinIssuedAtQuery(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh instance for this scope and runs it at once.
        return ((MinIssuedAtQuery) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        DiaryUploadDao dao = this.repository.dao;
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT min(issuedAt) FROM diary_method", 0);
        androidx.room.RoomDatabase database = dao.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(database, query, false, null);
        try {
            // min over an empty table yields one NULL row, so the result is null; rows with
            // issuedAt 40 and 15 give 15.
            return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            // Closing the cursor and releasing the pooled query happen even when reading throws.
            cursor.close();
            query.release();
        }
    }
}
