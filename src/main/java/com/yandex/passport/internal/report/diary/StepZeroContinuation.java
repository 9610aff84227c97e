/*
 * Holds the suspended state of DiaryUploader.sendRange, keeping the uploader across a suspension.
 * invokeSuspend re-enters the static sendRange with this object.
 */
package com.yandex.passport.internal.report.diary;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepZeroContinuation extends ContinuationImpl {

    public DiaryUploader savedUploader;
    public Object result;
    public int label;
    public final DiaryUploader uploader;

    public StepZeroContinuation(DiaryUploader diaryUploader, ContinuationImpl continuation) {
        super(continuation);
        this.uploader = diaryUploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags a resumed call before re-entry.
        this.label |= Integer.MIN_VALUE;
        return DiaryUploader.sendRange(this.uploader, 0L, 0L, null, this);
    }
}
