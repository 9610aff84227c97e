/*
 * Holds the suspended state of DiaryRecorder.recordAccountProperties. Its saved fields keep the
 * recorder, two strings and the AccountProperties across a suspension, and invokeSuspend re-enters
 * that method with this object.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.internal.properties.AccountProperties;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReportPropertiesContinuation extends ContinuationImpl {

    public DiaryRecorder savedRecorder;
    public String savedFirstString;
    public String savedSecondString;
    public AccountProperties savedProperties;
    public Object result;
    public int label;
    public final DiaryRecorder recorder;

    public ReportPropertiesContinuation(DiaryRecorder diaryRecorder, ContinuationImpl continuation) {
        super(continuation);
        this.recorder = diaryRecorder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags a resumed call before re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.recorder.recordAccountProperties(null, null, null, this);
    }
}
