/*
 * Holds the suspended state of DiaryRecorder.recordSessionProperties. Its saved fields keep the
 * recorder, two strings and the SessionProperties across a suspension, and invokeSuspend re-enters
 * that method with this object.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.internal.properties.SessionProperties;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ParameterWriteContinuation extends ContinuationImpl {

    public DiaryRecorder savedRecorder;
    public String savedFirstString;
    public String savedSecondString;
    public SessionProperties savedProperties;
    public Object result;
    public int label;
    public final DiaryRecorder recorder;

    public ParameterWriteContinuation(DiaryRecorder diaryRecorder, ContinuationImpl continuation) {
        super(continuation);
        this.recorder = diaryRecorder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags a resumed call before re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.recorder.recordSessionProperties(null, null, null, this);
    }
}
