/*
 * Runs as a coroutine body that stores one DiaryUploadEntity and returns the row as read back from
 * the database. It inserts within a blocking Room transaction to get the new id, then selects
 * diary_upload by that id and builds a new entity from its id and uploadedAt columns. The insert
 * and the read are separate steps, and the read happens only after the transaction has ended.
 */
package com.yandex.passport.internal.report.diary;

import android.database.Cursor;
import com.yandex.passport.internal.database.diary.DiaryUploadDao;
import com.yandex.passport.internal.database.diary.DiaryUploadEntity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UploadInsertAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DiaryRepository repository;
    public final DiaryUploadEntity upload;

    public UploadInsertAction(DiaryRepository diaryRepository, DiaryUploadEntity diaryUploadEntity, Continuation continuation) {
        super(2, continuation);
        this.repository = diaryRepository;
        this.upload = diaryUploadEntity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UploadInsertAction(this.repository, this.upload, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh instance for this scope and runs it at once.
        return ((UploadInsertAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        DiaryUploadDao dao = this.repository.dao;
        DiaryUploadEntity diaryUploadEntity = this.upload;
        androidx.room.RoomDatabase database = dao.database;
        // Room throws here if called inside a suspending transaction, since the blocking
        // transaction API follows.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        long id;
        try {
            id = dao.uploadInsertAdapter.insertAndReturnId(diaryUploadEntity);
            database.setTransactionSuccessful();
        } finally {
            // Without setTransactionSuccessful the insert is rolled back here, and the exception
            // propagates before any read.
            database.endTransaction();
        }
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * from diary_upload WHERE id = ?", 1);
        // The id returned by the insert is bound as the only query argument, so an insert that
        // returned 7 reads back the row with id 7.
        query.bindLong(1, id);
        database.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(database, query, false, null);
        DiaryUploadEntity inserted;
        try {
            // Each column lookup throws IllegalArgumentException if the result lacks that column.
            int idColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int uploadedAtColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uploadedAt");
            // No matching row yields null instead of an entity.
            if (cursor.moveToFirst()) {
                long rowId = cursor.getLong(idColumn);
                long uploadedAt = cursor.getLong(uploadedAtColumn);
                inserted = new DiaryUploadEntity(rowId, uploadedAt);
            } else {
                inserted = null;
            }
        } finally {
            // Closing the cursor and releasing the pooled query happen even when reading throws.
            cursor.close();
            query.release();
        }
        return inserted;
    }
}
