/*
 * Continuation state for DownloadsRepository.enqueueDownload. Its fields carry the repository,
 * name and resume result across suspension, and invokeSuspend re-enters enqueueDownload with null
 * arguments and itself.
 */
package app.icons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EnqueueDownloadContinuation extends ContinuationImpl {
    public DownloadsRepository repository;
    public String name;
    public Object result;
    public int label;
    public final DownloadsRepository this$0;

    public EnqueueDownloadContinuation(DownloadsRepository oVar, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = oVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit that marks this call as a resumption rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.enqueueDownload(null, null, this);
    }
}
