/*
 * Holds the suspended state of DiaryUploader.collectEntries. Its saved fields keep two
 * collections, an iterator and two longs, so a loop over entries can pause and continue where it
 * stopped; invokeSuspend re-enters collectEntries with this object.
 */
package com.yandex.passport.internal.report.diary;

import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectEntriesContinuation extends ContinuationImpl {

    public DiaryUploader savedUploader;
    public Collection savedFirstCollection;
    public Iterator savedIterator;
    public Collection savedSecondCollection;
    public long savedFirstLong;
    public long savedSecondLong;
    public Object result;
    public int label;
    public final DiaryUploader uploader;

    public CollectEntriesContinuation(DiaryUploader diaryUploader, ContinuationImpl continuation) {
        super(continuation);
        this.uploader = diaryUploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags this object as a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.uploader.collectEntries(this);
    }
}
