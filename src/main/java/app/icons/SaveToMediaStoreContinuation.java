/*
 * Continuation state for LocalDownloadsDataSource.saveToMediaStore. invokeSuspend stores the
 * resume result and re-enters that method with null arguments and itself.
 */
package app.icons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveToMediaStoreContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LocalDownloadsDataSource this$0;

    public SaveToMediaStoreContinuation(LocalDownloadsDataSource dVar, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = dVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label distinguishes this resumption from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveToMediaStore(null, null, this);
    }
}
