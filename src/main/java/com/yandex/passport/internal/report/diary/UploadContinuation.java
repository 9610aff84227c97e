/*
 * Holds the suspended state of DiaryUploader.upload. Two saved uploader fields carry references
 * across suspensions, and invokeSuspend re-enters upload with this object.
 */
package com.yandex.passport.internal.report.diary;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadContinuation extends ContinuationImpl {

    public DiaryUploader savedFirstUploader;
    public DiaryUploader savedSecondUploader;
    public Object result;
    public int label;
    public final DiaryUploader uploader;

    public UploadContinuation(DiaryUploader diaryUploader, ContinuationImpl continuation) {
        super(continuation);
        this.uploader = diaryUploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags this object as a resumed call before re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.uploader.upload(this);
    }
}
