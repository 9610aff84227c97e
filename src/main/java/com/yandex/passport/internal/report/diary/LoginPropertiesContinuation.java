package com.yandex.passport.internal.report.diary;

import com.yandex.passport.internal.properties.AccountNotAuthorizedProperties;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state for recordAccountNotAuthorizedProperties; the saved fields stand in for the
 * original arguments.
 */
public final class LoginPropertiesContinuation extends ContinuationImpl {

    public DiaryRecorder savedRecorder;
    public String savedFirstString;
    public String savedSecondString;
    public AccountNotAuthorizedProperties savedProperties;
    public Object result;
    public int label;
    public final DiaryRecorder recorder;

    public LoginPropertiesContinuation(DiaryRecorder diaryRecorder, ContinuationImpl continuation) {
        super(continuation);
        this.recorder = diaryRecorder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The flagged label makes the callee treat this as a resumption of the frame.
        this.label |= Integer.MIN_VALUE;
        return this.recorder.recordAccountNotAuthorizedProperties(null, null, null, this);
    }
}
