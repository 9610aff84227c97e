/*
 * Holds the suspended state of DiaryRecorder.recordAuthByQrProperties. Its saved fields keep the
 * recorder, two strings and the AuthByQrProperties across a suspension, and invokeSuspend
 * re-enters that method with this object.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.internal.properties.AuthByQrProperties;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncPropertiesContinuation extends ContinuationImpl {

    public DiaryRecorder savedRecorder;
    public String savedFirstString;
    public String savedSecondString;
    public AuthByQrProperties savedProperties;
    public Object result;
    public int label;
    public final DiaryRecorder recorder;

    public SyncPropertiesContinuation(DiaryRecorder diaryRecorder, ContinuationImpl continuation) {
        super(continuation);
        this.recorder = diaryRecorder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags a resumed call before re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.recorder.recordAuthByQrProperties(null, null, null, this);
    }
}
