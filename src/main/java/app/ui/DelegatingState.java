/*
 * Wraps an M0_2 and forwards a, c and e to it unchanged. b and d instead read two flags derived
 * from an AnchoredOffsetState through ScrollDirectionCheck: d reads the one built with argument 1,
 * and b reads the one built with 0.
 */
package app.ui;

import K.M0_2;

import h0.b_2;

import nc.ContinuationImpl;

import wc.Function2;

public final class DelegatingState implements M0_2 {
    public final M0_2 delegate;
    public final h0.C_2 forwardFlag;
    public final h0.C_2 backwardFlag;

    public DelegatingState(M0_2 delegate, AnchoredOffsetState offsetState) {
        this.delegate = delegate;

        // Each flag is created once here through b_2.p; its value is read on every b or d call.
        this.forwardFlag = b_2.p(new ScrollDirectionCheck(offsetState, 1));
        this.backwardFlag = b_2.p(new ScrollDirectionCheck(offsetState, 0));
    }

    @Override
    public final boolean a() {
        return this.delegate.a();
    }

    @Override
    public final boolean b() {
        return (Boolean) this.backwardFlag.getValue();
    }

    @Override
    public final Object c(I.p0_2 priority, Function2 callback, ContinuationImpl continuation) {
        return this.delegate.c(priority, callback, continuation);
    }

    @Override
    public final boolean d() {
        return (Boolean) this.forwardFlag.getValue();
    }

    @Override
    public final float e(float delta) {
        return this.delegate.e(delta);
    }
}
