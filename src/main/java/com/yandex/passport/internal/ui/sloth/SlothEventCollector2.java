/*
 * Acts as a flow collector that forwards each value into one of SlothViewModel's shared streams.
 * The value is cast according to the kind and logged with R4 when R4.a_2.a reports logging
 * enabled. It is then emitted through the view model's getResultEvents or getScreenEvents, with
 * the same continuation passed on.
 */
package com.yandex.passport.internal.ui.sloth;

import com.yandex.passport.sloth.SlothEffect;
import com.yandex.passport.sloth.SlothMessage;

import hc.C_2;

/**
 * Kind 0 forwards effects to resultEvents and any other kind forwards messages to screenEvents,
 * logging each when logging is enabled.
 */
public final class SlothEventCollector2 implements Vd.j_2 {
    public final int kind;
    public final SlothViewModel viewModel;

    public SlothEventCollector2(SlothViewModel slothViewModel, int i) {
        this.kind = i;
        this.viewModel = slothViewModel;
    }

    @Override
    public final Object emit(Object obj, lc.e_2 continuation) {
        switch (this.kind) {
            case 0:
                // A value of another type throws ClassCastException here, so the kind must match
                // what the upstream flow carries.
                SlothEffect slothEffect = (SlothEffect) obj;
                if (R4.a_2.a.isEnabled()) {
                    R4.a_2.c(2, null, 8, "New sloth commandRequest: " + slothEffect);
                }
                Object objEmit = this.viewModel.getResultEvents().emit(slothEffect, continuation);
                // If the downstream emit suspends, the COROUTINE_SUSPENDED marker is passed up
                // unchanged so the caller suspends too; otherwise C_2.a is returned as the
                // completed result.
                return objEmit == mc.a_2.COROUTINE_SUSPENDED ? objEmit : C_2.a;
            default:
                SlothMessage slothMessage = (SlothMessage) obj;
                if (R4.a_2.a.isEnabled()) {
                    R4.a_2.c(2, null, 8, "New sloth result: " + slothMessage);
                }
                Object objEmit2 = this.viewModel.getScreenEvents().emit(slothMessage, continuation);
                return objEmit2 == mc.a_2.COROUTINE_SUSPENDED ? objEmit2 : C_2.a;
        }
    }
}
