/*
 * Carries resume state for AuthSessionManager.fetchAndStoreToken: invokeSuspend records the
 * delivered value, sets the sign bit of label, and calls that method again with this object.
 */
package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine continuation state
 */
public final class FlushContinuation extends ContinuationImpl {
    public final AuthSessionManager this$0;
    public FlushContinuation(AuthSessionManager authSessionManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authSessionManager;
    }
    public Object result;
    public int label;
    /**
     * Public slot holding an AuthSessionManager; nothing in this class writes it.
     */
    public AuthSessionManager L$0;
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchAndStoreToken(this);
    }
}
