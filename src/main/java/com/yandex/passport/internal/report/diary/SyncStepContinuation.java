/*
 * Holds the suspended state of DiaryUploader.syncRange, keeping the uploader across a suspension.
 * invokeSuspend re-enters the static syncRange with this object.
 */
package com.yandex.passport.internal.report.diary;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncStepContinuation extends ContinuationImpl {

    public DiaryUploader savedUploader;
    public Object result;
    public int label;
    public final DiaryUploader uploader;

    public SyncStepContinuation(DiaryUploader diaryUploader, ContinuationImpl continuation) {
        super(continuation);
        this.uploader = diaryUploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags a resumed call before re-entry.
        this.label |= Integer.MIN_VALUE;
        return DiaryUploader.syncRange(this.uploader, 0L, 0L, null, this);
    }
}
