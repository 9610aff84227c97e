/*
 * Keeps the state of a suspended emit call on card and resumes it: invokeSuspend stores the resume
 * value, flags label and calls emit again with this object.
 */
package app.debugmenu;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for a suspended emit call on the web card collector.
public final class AlmeVoCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final com.yandex.passport.internal.ui.sloth.almevo.k card;

    public AlmeVoCollectContinuation(com.yandex.passport.internal.ui.sloth.almevo.k card, Continuation continuation) {
        super(continuation);
        this.card = card;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        // The sign bit marks a resume, so emit can tell this continuation from a new caller's.
        this.label |= Integer.MIN_VALUE;
        return this.card.emit(null, this);
    }
}
