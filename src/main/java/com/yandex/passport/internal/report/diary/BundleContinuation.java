/*
 * Holds the suspended state of DiaryRecorder.recordBundle. Its saved fields keep the recorder, a
 * string and the Bundle across a suspension, and invokeSuspend re-enters that method with this
 * object.
 */
package com.yandex.passport.internal.report.diary;

import android.os.Bundle;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BundleContinuation extends ContinuationImpl {

    public DiaryRecorder savedRecorder;
    public String savedString;
    public Bundle savedBundle;
    public Object result;
    public int label;
    public final DiaryRecorder recorder;

    public BundleContinuation(DiaryRecorder diaryRecorder, ContinuationImpl continuation) {
        super(continuation);
        this.recorder = diaryRecorder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags a resumed call before re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.recorder.recordBundle(null, 0, null, this);
    }
}
