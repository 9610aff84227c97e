/*
 * Holds the suspended state of DiaryRecorder.recordLoginProperties. Its saved fields keep the
 * recorder, two strings and the LoginProperties across a suspension, and invokeSuspend re-enters
 * that method with this object.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.internal.properties.LoginProperties;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthPropertiesContinuation extends ContinuationImpl {

    public DiaryRecorder savedRecorder;
    public String savedFirstString;
    public String savedSecondString;
    public LoginProperties savedProperties;
    public Object result;
    public int label;
    public final DiaryRecorder recorder;

    public AuthPropertiesContinuation(DiaryRecorder diaryRecorder, ContinuationImpl continuation) {
        super(continuation);
        this.recorder = diaryRecorder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags this object as a resumed call before the method runs
        // again.
        this.label |= Integer.MIN_VALUE;
        return this.recorder.recordLoginProperties(null, null, null, this);
    }
}
