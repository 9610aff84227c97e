/*
 * Holds the suspended state of DiaryRecorder.recordMethod. Only the result and label are kept, and
 * invokeSuspend re-enters recordMethod with this object.
 */
package com.yandex.passport.internal.report.diary;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MethodEntityContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final DiaryRecorder recorder;

    public MethodEntityContinuation(DiaryRecorder diaryRecorder, ContinuationImpl continuation) {
        super(continuation);
        this.recorder = diaryRecorder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.recorder.recordMethod(null, null, null, this);
    }
}
