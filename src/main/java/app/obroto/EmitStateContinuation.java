/*
 * Continuation that resumes ModelFilterCollector.emit after a suspension.
 */
package app.obroto;

import app.bouncer.filter.ModelFilterCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitStateContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final ModelFilterCollector collector;

    public EmitStateContinuation(ModelFilterCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label is the Kotlin coroutine marker that this continuation is
        // being resumed rather than newly created; emit is then re-entered with a null value
        // argument.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
