/*
 * Flow wrapper that, when collected, wraps the downstream collector in E3.o_2 and collects the
 * upstream into it, with the wrapper's int argument chosen by mode.
 */
package com.yandex.passport.internal.ui.challenge;

import hc.C_2;

public final class SwitchedFlow implements Vd.i_2 {
    public final int mode;
    public final Kh.d_2 upstream;

    public SwitchedFlow(Kh.d_2 wrapped, int mode) {
        super();
        this.mode = mode;
        this.upstream = wrapped;
    }

    // mode selects which collector variant wraps the downstream collector
    @Override
    public final Object b(Vd.j_2 collector, lc.e_2 completion) {
        // Only mode 0 takes the first branch; any other value, negative ones included, takes the
        // default branch.
        switch (mode) {
            case 0:
                final E3.o_2 intercepting = new E3.o_2(collector, 26);
                Object dispatch = upstream.b(intercepting, completion);
                // A suspended upstream passes its marker straight back; otherwise collection is
                // over, and the shared C_2.a value is returned in place of the upstream's own
                // result.
                if (dispatch == mc.a_2.COROUTINE_SUSPENDED) {
                    return dispatch;
                }
                return C_2.a;
            default:
                final E3.o_2 intercept = new E3.o_2(collector, 27);
                Object works = upstream.b(intercept, completion);
                if (works == mc.a_2.COROUTINE_SUSPENDED) return works;

                return C_2.a;
        }
    }
}
