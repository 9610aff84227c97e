/*
 * Resume state for AuthSessionManager.getAccountName; invokeSuspend saves the result, sets the
 * sign bit of label and re-enters getAccountName with itself.
 */
package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine continuation state
 */
public final class SaveContinuation extends ContinuationImpl {
    public final AuthSessionManager this$0;
    public SaveContinuation(AuthSessionManager authSessionManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authSessionManager;
    }
    /**
     * Written in this class only by invokeSuspend; it is public so other code can read it.
     */
    public Object result;
    public int label;
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getAccountName(this);
    }
}
