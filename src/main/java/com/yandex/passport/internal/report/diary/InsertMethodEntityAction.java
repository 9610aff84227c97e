package com.yandex.passport.internal.report.diary;

import com.yandex.passport.internal.database.diary.DiaryDao;
import com.yandex.passport.internal.database.diary.DiaryMethodEntity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.logging.PassportLog;

/**
 * Runs as a coroutine body that inserts one DiaryMethodEntity through the DiaryDao of the recorder
 * and returns the new row id as a Long. The insert runs inside a blocking Room transaction, and
 * when the logger is enabled a line is logged before the insert and another with the id after it.
 */
public final class InsertMethodEntityAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DiaryMethodRecorder recorder;
    public final DiaryMethodEntity entity;

    public InsertMethodEntityAction(DiaryMethodRecorder diaryMethodRecorder, DiaryMethodEntity diaryMethodEntity, Continuation continuation) {
        super(2, continuation);
        this.recorder = diaryMethodRecorder;
        this.entity = diaryMethodEntity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InsertMethodEntityAction(this.recorder, this.entity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh instance for this scope and runs it at once with Unit as its resume
        // value.
        return ((InsertMethodEntityAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        // Checking isEnabled first avoids building the log string when logging is off.
        boolean enabled = PassportLog.logger.isEnabled();
        DiaryMethodEntity diaryMethodEntity = this.entity;
        if (enabled) {
            PassportLog.logTagged(2, null, 8, "recording method entity: " + diaryMethodEntity);
        }
        DiaryDao dao = this.recorder.dao;
        androidx.room.RoomDatabase database = dao.database;
        // Room throws here if called inside a suspending transaction, since the blocking
        // transaction API follows.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        long id;
        try {
            id = dao.methodInsertAdapter.insertAndReturnId(diaryMethodEntity);
            database.setTransactionSuccessful();
        } finally {
            // Without setTransactionSuccessful the insert is rolled back here, and the exception
            // from the adapter propagates so no id is returned.
            database.endTransaction();
        }
        // The id is boxed because a suspend body returns an Object.
        Long l = Long.valueOf(id);
        if (PassportLog.logger.isEnabled()) {
            PassportLog.logTagged(2, null, 10, "method entity recorded with id=" + l.longValue());
        }
        return l;
    }
}
