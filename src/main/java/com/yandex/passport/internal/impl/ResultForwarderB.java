package com.yandex.passport.internal.impl;

import Vd.c0_2;
import com.yandex.passport.sloth.ui.dependencies.PassportActivityResults;
import app.logging.PassportLog;

/**
 * Same forwarding pattern as ResultForwarder, with its own pair of mappers.
 */
public final class ResultForwarderB implements g.b_2 {
    public final c0_2 handlerOne;
    public final c0_2 handlerTwo;
    public final PassportActivityResults lifecycleOwner;
    public final int kind;

    public ResultForwarderB(c0_2 handler, PassportActivityResults lifecycleOwner2, c0_2 handler2, int i) {
        this.kind = i;
        this.handlerOne = handler;
        this.lifecycleOwner = lifecycleOwner2;
        this.handlerTwo = handler2;
    }

    @Override
    public final void e(Object obj) {
        int i = this.kind;
        PassportActivityResults slothDependencies = this.lifecycleOwner;
        c0_2 dispatcher = this.handlerTwo;
        c0_2 dispatcher2 = this.handlerOne;
        // Kind 0 maps to an open-URL result; every other kind emits a boolean result.
        switch (i) {
            case 0:
                if (PassportLog.logger.isEnabled()) {
                    PassportLog.logTagged(2, null, 8, "Activity result " + obj);
                }
                // Two separate launches, so a failure in one mapper does not stop the other being
                // started.
                Sd.E_2.A((androidx.lifecycle.w_2) slothDependencies.lifecycleScope, null, null, new RawEmitSuspendLambda(dispatcher2, null, obj), 3);
                Sd.E_2.A((androidx.lifecycle.w_2) slothDependencies.lifecycleScope, null, null, new OpenUrlResultMapper(dispatcher, null, obj), 3);
                return;
            default:
                if (PassportLog.logger.isEnabled()) {
                    PassportLog.logTagged(2, null, 8, "Activity result " + obj);
                }
                Sd.E_2.A((androidx.lifecycle.w_2) slothDependencies.lifecycleScope, null, null, new PassThroughEmitSuspendLambda3(dispatcher2, null, obj), 3);
                Sd.E_2.A((androidx.lifecycle.w_2) slothDependencies.lifecycleScope, null, null, new BooleanEmitSuspendLambda(dispatcher, null, obj), 3);
                return;
        }
    }
}
