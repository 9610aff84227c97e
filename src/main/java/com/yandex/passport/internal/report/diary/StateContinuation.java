/*
 * Holds the suspended state of DiaryRecorder.recordState. invokeSuspend re-enters recordState with
 * this object and wraps a finished value in a Result, while the suspension marker passes through
 * as is.
 */
package com.yandex.passport.internal.report.diary;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final DiaryRecorder recorder;

    public StateContinuation(DiaryRecorder diaryRecorder, ContinuationImpl continuation) {
        super(continuation);
        this.recorder = diaryRecorder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags a resumed call.
        this.label |= Integer.MIN_VALUE;
        Object h = this.recorder.recordState(null, null, null, this);
        // Boxing only completed values keeps the suspension marker visible to the caller.
        return h == CoroutineSingletons.COROUTINE_SUSPENDED ? h : new Result(h);
    }
}
