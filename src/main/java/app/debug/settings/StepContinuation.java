/*
 * Resume frame for CustomHostsRepository.collectHosts. invokeSuspend stores the resumed value in
 * result, sets the top bit of label and re-enters collectHosts with this frame. L$0 is typed to
 * hold a MutableStateFlow but is not set here.
 */
package app.debug.settings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {

    public kotlinx.coroutines.flow.MutableStateFlow L$0;
    public Object result;
    public int label;
    public final CustomHostsRepository this$0;

    public StepContinuation(CustomHostsRepository customHostsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = customHostsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collectHosts(this);
    }
}
