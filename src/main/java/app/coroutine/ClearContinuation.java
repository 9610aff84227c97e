/*
 * Holds the resume state for AuthSessionManager.getAuthorizationUrl; when resumed it stores the
 * incoming value and re-enters that method with itself as the continuation.
 */
package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine continuation state
 */
public final class ClearContinuation extends ContinuationImpl {
    public final AuthSessionManager this$0;
    public ClearContinuation(AuthSessionManager authSessionManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authSessionManager;
    }
    public Object result;
    public int label;
    public Object L$0;
    public Object L$1;
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes null as the first argument; no field in this class keeps the original one.
        return this.this$0.getAuthorizationUrl(null, this);
    }
}
