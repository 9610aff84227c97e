package com.yandex.passport.internal.report.diary;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of DiaryMethodRecorder.deleteUploaded. invokeSuspend re-enters that
 * method with this object and wraps a finished value in a Result, while the suspension marker
 * passes through as is.
 */
public final class DeleteWrapContinuation extends ContinuationImpl {

    public DiaryMethodRecorder savedRecorder;
    public Object result;
    public int label;
    public final DiaryMethodRecorder recorder;

    public DeleteWrapContinuation(DiaryMethodRecorder diaryMethodRecorder, ContinuationImpl continuation) {
        super(continuation);
        this.recorder = diaryMethodRecorder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags a resumed call.
        this.label |= Integer.MIN_VALUE;
        Object b = this.recorder.deleteUploaded(null, this);
        // Only a completed value is boxed, so callers awaiting a Result never receive a boxed
        // suspension marker.
        return b == CoroutineSingletons.COROUTINE_SUSPENDED ? b : new Result(b);
    }
}
