/*
 * Resumes a suspended emit on emitter by storing the resume value in result and re-entering emit
 * with this continuation.
 */
package app.debugmenu;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for a suspended SettingsItemsFlow.emit call.
public final class EmitStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SettingsItemsFlow emitter;

    public EmitStateContinuation(SettingsItemsFlow emitter, Continuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        // Flagging the top bit separates a resume from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
