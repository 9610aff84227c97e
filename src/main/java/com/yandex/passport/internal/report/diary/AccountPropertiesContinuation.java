/*
 * Holds the suspended state of DiaryRecorder.recordAccountListProperties. Its saved fields keep
 * the recorder, two strings and the AccountListProperties across a suspension, and invokeSuspend
 * re-enters that method with this object.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.internal.properties.AccountListProperties;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccountPropertiesContinuation extends ContinuationImpl {

    public DiaryRecorder savedRecorder;
    public String savedFirstString;
    public String savedSecondString;
    public AccountListProperties savedProperties;
    public Object result;
    public int label;
    public final DiaryRecorder recorder;

    public AccountPropertiesContinuation(DiaryRecorder diaryRecorder, ContinuationImpl continuation) {
        super(continuation);
        this.recorder = diaryRecorder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags this object as a resumed call before the method is
        // entered again with it.
        this.label |= Integer.MIN_VALUE;
        return this.recorder.recordAccountListProperties(null, null, null, this);
    }
}
