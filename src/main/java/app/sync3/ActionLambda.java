/*
 * Two-argument callback that renders its State through a composer. Mode 0 calls Logger2.render and
 * any other mode calls AnalyticsParams.render, each given flags with bit 0 set and passed through
 * b_2.B.
 */
package app.sync3;

import app.session.AnalyticsParams;

import state.State;

import h0.b_2;
import h0.o_2;

import hc.C_2;

import ui.Logger2;

import wc.n_2;

public final class ActionLambda implements n_2 {

    public final int mode;

    public final State state;

    public final int flags;

    public ActionLambda(State state, int i, int i2) {
        this.mode = i2;
        this.state = state;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                o_2 composer = (o_2) obj;
                ((Integer) obj2).intValue();
                // OR-ing 1 sets the lowest bit, so flags 6 becomes 7 while flags 7 stays 7.
                int i = this.flags | 1;
                Logger2.render(this.state, composer, b_2.B(i));
                return C_2.a;
            default:
                o_2 composer2 = (o_2) obj;
                ((Integer) obj2).intValue();
                int i2 = this.flags | 1;
                AnalyticsParams.render(this.state, composer2, b_2.B(i2));
                return C_2.a;
        }
    }
}
