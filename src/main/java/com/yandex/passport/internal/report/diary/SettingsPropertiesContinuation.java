/*
 * Holds the suspended state of DiaryRecorder.recordBindPhoneProperties. Its saved fields keep the
 * recorder, two strings and the BindPhoneProperties across a suspension, and invokeSuspend
 * re-enters that method with this object.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.internal.properties.BindPhoneProperties;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsPropertiesContinuation extends ContinuationImpl {

    public DiaryRecorder savedRecorder;
    public String savedFirstString;
    public String savedSecondString;
    public BindPhoneProperties savedProperties;
    public Object result;
    public int label;
    public final DiaryRecorder recorder;

    public SettingsPropertiesContinuation(DiaryRecorder diaryRecorder, ContinuationImpl continuation) {
        super(continuation);
        this.recorder = diaryRecorder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags this object as a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.recorder.recordBindPhoneProperties(null, null, null, this);
    }
}
