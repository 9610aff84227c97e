/*
 * Serves as the resumption frame for CommonSpinnerFactory.load. invokeSuspend stores the resumed
 * value in result, sets the top bit of label and calls load again with nulls and false for its
 * other parameters and this frame as its continuation.
 */
package widgets;

import account.AvatarAccountData;
import account.SessionLogger;

import app.sequence.SequenceSource;

import continuation.ContinuationImpl;

import coroutines.Continuation;

import gap.FindGapContinuation;

import java.util.Iterator;

public final class SuspendStateContinuation extends ContinuationImpl {

    public SequenceSource flow;

    public SessionLogger logger;

    public FindGapContinuation state;

    public AvatarAccountData owner;

    public Iterator iterator;

    public boolean started;

    public boolean done;

    public Object result;

    public int label;

    public SuspendStateContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // continuation.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Unlike SuspendingInvoker, this returns whatever load produces unwrapped, including the
        // suspension marker.
        return CommonSpinnerFactory.load(null, null, null, null, false, false, this);
    }
}
