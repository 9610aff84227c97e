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

/**
 * Inserts an upload row, then reads it back by its new id so the caller gets the stored values.
 */
public final class UploadInsertAction extends SuspendLambda implements Function2 {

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
        return ((UploadInsertAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DiaryUploadDao dao = this.repository.dao;
        DiaryUploadEntity diaryUploadEntity = this.upload;
        T2.E_2 database = dao.database;
        database.b();
        database.c();
        long id;
        try {
            id = dao.uploadInsertAdapter.y(diaryUploadEntity);
            // The insert commits before the read-back, so the select sees the new row.
            database.q();
        } finally {
            database.m();
        }
        // The read-back is outside the transaction; if the row is gone by then, the result is
        // null.
        T2.H_2 query = T2.H_2.b(1, "SELECT * from diary_upload WHERE id = ?");
        query.f(1, id);
        database.b();
        Cursor cursor = m3.a_2.a0(database, query, false);
        DiaryUploadEntity inserted;
        try {
            // Column indexes are resolved by name, so the lookup does not depend on column order.
            int idColumn = hf.l_2.E(cursor, "id");
            int uploadedAtColumn = hf.l_2.E(cursor, "uploadedAt");
            if (cursor.moveToFirst()) {
                long rowId = cursor.getLong(idColumn);
                long uploadedAt = cursor.getLong(uploadedAtColumn);
                inserted = new DiaryUploadEntity(rowId, uploadedAt);
            } else {
                inserted = null;
            }
        } finally {
            cursor.close();
            query.c();
        }
        return inserted;
    }
}
