package com.yandex.passport.internal.impl;

import Vd.c0_2;
import com.yandex.passport.sloth.ui.dependencies.PassportActivityResults;
import app.logging.PassportLog;

/**
 * Same forwarding pattern as ResultForwarder, with the second set of emit and mapper coroutines.
 */
public final class ResultForwarderC implements g.b_2 {
    public final c0_2 handlerOne;
    public final c0_2 handlerTwo;
    public final PassportActivityResults lifecycleOwner;
    public final int kind;

    public ResultForwarderC(c0_2 handler, PassportActivityResults lifecycleOwner2, c0_2 handler2, int i) {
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
        // Kind 0 uses the API-result mapper; every other kind uses the profile mapper.
        switch (i) {
            case 0:
                if (PassportLog.logger.isEnabled()) {
                    PassportLog.logTagged(2, null, 8, "Activity result " + obj);
                }
                // Both launches share one lifecycle scope; neither waits for the other.
                Sd.E_2.A((androidx.lifecycle.w_2) slothDependencies.lifecycleScope, null, null, new EmitObjectCoroutine2(dispatcher2, null, obj), 3);
                Sd.E_2.A((androidx.lifecycle.w_2) slothDependencies.lifecycleScope, null, null, new MapApiResultCoroutine2(dispatcher, null, obj), 3);
                return;
            default:
                if (PassportLog.logger.isEnabled()) {
                    PassportLog.logTagged(2, null, 8, "Activity result " + obj);
                }
                Sd.E_2.A((androidx.lifecycle.w_2) slothDependencies.lifecycleScope, null, null, new PassThroughEmitSuspendLambda(dispatcher2, null, obj), 3);
                Sd.E_2.A((androidx.lifecycle.w_2) slothDependencies.lifecycleScope, null, null, new ProfileResultMapper(dispatcher, null, obj), 3);
                return;
        }
    }
}
