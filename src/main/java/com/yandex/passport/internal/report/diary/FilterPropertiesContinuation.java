package com.yandex.passport.internal.report.diary;

import com.yandex.passport.internal.properties.AutoLoginProperties;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state for recordAutoLoginProperties; it holds two strings and the properties between
 * suspensions.
 */
public final class FilterPropertiesContinuation extends ContinuationImpl {

    public DiaryRecorder savedRecorder;
    public String savedFirstString;
    public String savedSecondString;
    public AutoLoginProperties savedProperties;
    public Object result;
    public int label;
    public final DiaryRecorder recorder;

    public FilterPropertiesContinuation(DiaryRecorder diaryRecorder, ContinuationImpl continuation) {
        super(continuation);
        this.recorder = diaryRecorder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit of label tells the callee to resume, not start anew.
        this.label |= Integer.MIN_VALUE;
        return this.recorder.recordAutoLoginProperties(null, null, null, this);
    }
}
