/*
 * Continuation state for emit on the imported k. It keeps the resume result and label, and
 * invokeSuspend calls emit again with a null value and this continuation.
 */
package app.main;

import com.yandex.passport.internal.ui.sloth.almevo.k;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final k this$0;

    public EmitContinuation(k collector, Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
