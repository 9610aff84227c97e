/*
 * Holds the suspended state of DiaryRecorder.recordAuthorizationUrlProperties. Its saved fields
 * keep the recorder, two strings and the AuthorizationUrlProperties across a suspension, and
 * invokeSuspend re-enters that method with this object.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.internal.properties.AuthorizationUrlProperties;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrackPropertiesContinuation extends ContinuationImpl {

    public DiaryRecorder savedRecorder;
    public String savedFirstString;
    public String savedSecondString;
    public AuthorizationUrlProperties savedProperties;
    public Object result;
    public int label;
    public final DiaryRecorder recorder;

    public TrackPropertiesContinuation(DiaryRecorder diaryRecorder, ContinuationImpl continuation) {
        super(continuation);
        this.recorder = diaryRecorder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags this object as a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.recorder.recordAuthorizationUrlProperties(null, null, null, this);
    }
}
