/*
 * Holds the suspended state of DiaryRecorder.recordAccountBundle. Its saved fields keep the
 * recorder, two strings and the AccountBundle across a suspension, and invokeSuspend re-enters
 * that method with this object.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.internal.entities.AccountBundle;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UidContinuation extends ContinuationImpl {

    public DiaryRecorder savedRecorder;
    public String savedFirstString;
    public String savedSecondString;
    public AccountBundle savedBundle;
    public Object result;
    public int label;
    public final DiaryRecorder recorder;

    public UidContinuation(DiaryRecorder diaryRecorder, ContinuationImpl continuation) {
        super(continuation);
        this.recorder = diaryRecorder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.recorder.recordAccountBundle(null, null, null, this);
    }
}
