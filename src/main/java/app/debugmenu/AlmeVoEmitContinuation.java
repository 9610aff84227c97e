/*
 * Resumes a suspended emit call on card; the resume value goes into result and the call is
 * re-entered with this object as its continuation.
 */
package app.debugmenu;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for a suspended emit call on the web card collector.
public final class AlmeVoEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final com.yandex.passport.internal.ui.sloth.almevo.k card;

    public AlmeVoEmitContinuation(com.yandex.passport.internal.ui.sloth.almevo.k card, Continuation continuation) {
        super(continuation);
        this.card = card;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        // Setting the top bit of label flags a resume rather than a first call.
        this.label |= Integer.MIN_VALUE;
        return this.card.emit(null, this);
    }
}
