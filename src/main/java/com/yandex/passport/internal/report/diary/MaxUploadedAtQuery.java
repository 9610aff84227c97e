/*
 * Runs as a coroutine body that reads the largest uploadedAt in the diary_upload table. It returns
 * that value as a Long, or null when no row supplies one, and always closes the cursor and
 * releases the query.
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

public final class MaxUploadedAtQuery extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DiaryRepository repository;

    public MaxUploadedAtQuery(DiaryRepository diaryRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = diaryRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MaxUploadedAtQuery(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh instance for this scope and runs it at once.
        return ((MaxUploadedAtQuery) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        DiaryUploadDao dao = this.repository.dao;
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT max(uploadedAt) FROM diary_upload", 0);
        androidx.room.RoomDatabase database = dao.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(database, query, false, null);
        try {
            // An aggregate over an empty table yields one row holding NULL, hence the isNull
            // check; rows with uploadedAt 100 and 250 give 250, an empty table gives null.
            return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            // Closing the cursor and releasing the pooled query happen even when reading throws.
            cursor.close();
            query.release();
        }
    }
}
