/*
 * Keeps the suspended state of an emit call on emitter; when resumed it saves the resume value,
 * marks label as resuming and calls emitter.emit again with itself.
 */
package app.debugmenu;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for a suspended SettingsItemsFlow.emit call.
public final class EmitEventContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SettingsItemsFlow emitter;

    public EmitEventContinuation(SettingsItemsFlow emitter, Continuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        // The sign bit tells emit that this is a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
