/*
 * Stores the state of a suspended emit call on a k collector. On resumption it records the result
 * and flags label. It then calls emit again with itself so the call can continue.
 */
package app.services2;

import com.yandex.passport.internal.ui.sloth.almevo.k;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public final k this$0;
    public int label;

    public EmitContinuation(k collector, Continuation completion) {
        super(completion);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit of label is set before the re-entry into emit.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
