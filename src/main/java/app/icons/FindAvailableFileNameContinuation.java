/*
 * Continuation state for DownloadsRepository.findAvailableFileName. It keeps repository, name,
 * index and the resume result between suspensions, and invokeSuspend calls that method again with
 * a null name and itself.
 */
package app.icons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FindAvailableFileNameContinuation extends ContinuationImpl {
    public DownloadsRepository repository;
    public String name;
    public int index;
    public Object result;
    public int label;
    public final DownloadsRepository this$0;

    public FindAvailableFileNameContinuation(DownloadsRepository oVar, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = oVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label flags a resumption rather than a first call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.findAvailableFileName(null, this);
    }
}
