/*
 * Resume state for AuthSessionManager.updateAccount; invokeSuspend stores the delivered value,
 * sets the sign bit of label and calls updateAccount again with this continuation.
 */
package app.coroutine;

import com.yandex.passport.internal.entities.Uid2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine continuation state
 */
public final class ResolveContinuation extends ContinuationImpl {
    public final AuthSessionManager this$0;
    public ResolveContinuation(AuthSessionManager authSessionManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authSessionManager;
    }

    public Object result;
    public int label;
    public AuthSessionManager L$0;
    /**
     * L$0 and L$1 are public slots for a manager and a Uid2; this class itself never assigns them.
     */
    public Uid2 L$1;
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateAccount(null, this);
    }
}
