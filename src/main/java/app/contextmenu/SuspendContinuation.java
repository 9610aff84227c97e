/*
 * Resumption object for a_2.j: each resume stores the result, sets the sign bit of label and
 * re-enters a_2.j with null and this object.
 */
package app.contextmenu;

import M0.G_2;

import O7.a_2;

import lc.Continuation;

import nc.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public G_2 source;
    public Object result;
    public int label;

    public SuspendContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return a_2.j(null, this);
    }
}
