/*
 * Resume frame for CustomHostsRepository.setLayoutManagerEnabled. On resume it stores the value,
 * sets the top bit of label and calls the method again with this frame. The re-entry always passes
 * false, whatever the first call passed.
 */
package app.debug.settings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public CustomHostsRepository L$0;
    public Object result;
    public int label;
    public final CustomHostsRepository this$0;

    public RetryContinuation(CustomHostsRepository customHostsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = customHostsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.setLayoutManagerEnabled(false, this);
    }
}
