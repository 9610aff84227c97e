/*
 * Keeps the suspended state of an emit call made on a k collector. L$0 to L$2 hold values saved
 * across the suspension, while result and label record how to resume. When resumed, it calls emit
 * again and passes itself in.
 */
package app.screen2;

import Vd.j_2;

import app.model2.WidgetsSnapshot;

import com.yandex.passport.internal.ui.sloth.almevo.k;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PresenterContinuation extends ContinuationImpl {
    public k L$0;
    public j_2 L$1;
    public WidgetsSnapshot L$2;
    public final k this$0;
    public Object result;
    public int label;

    public PresenterContinuation(k collector, Continuation completion) {
        super(completion);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before emit is re-entered with a null value and this same
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
