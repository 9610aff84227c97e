/*
 * Holds the suspended state of DiaryRecorder.clear. It saves no arguments, only the result and
 * label, and invokeSuspend re-enters clear with this object.
 */
package com.yandex.passport.internal.report.diary;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final DiaryRecorder recorder;

    public ClearContinuation(DiaryRecorder diaryRecorder, ContinuationImpl continuation) {
        super(continuation);
        this.recorder = diaryRecorder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label flags a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.recorder.clear(null, null, this);
    }
}
