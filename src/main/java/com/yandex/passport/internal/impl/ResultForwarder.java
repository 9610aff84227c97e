package com.yandex.passport.internal.impl;

import Vd.c0_2;
import com.yandex.passport.sloth.ui.dependencies.PassportActivityResults;
import app.logging.PassportLog;

/**
 * Forwards an activity result to two handlers by launching two coroutines in the lifecycle scope.
 */
public final class ResultForwarder implements androidx.activity.result.ActivityResultCallback<Object> {
    public final c0_2 handlerOne;
    public final c0_2 handlerTwo;
    public final PassportActivityResults lifecycleOwner;
    public final int kind;

    public ResultForwarder(c0_2 handler, PassportActivityResults lifecycleOwner2, c0_2 handler2, int i) {
        this.kind = i;
        this.handlerOne = handler;
        this.lifecycleOwner = lifecycleOwner2;
        this.handlerTwo = handler2;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.kind;
        PassportActivityResults slothDependencies = this.lifecycleOwner;
        c0_2 dispatcher = this.handlerTwo;
        c0_2 dispatcher2 = this.handlerOne;
        // Kind 0 uses the emit and API-result mappers; every other kind uses the pass-through and
        // profile mappers.
        switch (i) {
            case 0:
                if (PassportLog.logger.isEnabled()) {
                    PassportLog.logTagged(2, null, 8, "Activity result " + obj);
                }
                // The raw result goes to handlerOne and the mapped result to handlerTwo; each runs
                // as its own coroutine, so their order is not fixed.
                kotlinx.coroutines.BuildersKt.launch$default((kotlinx.coroutines.CoroutineScope) slothDependencies.lifecycleScope, null, null, new EmitObjectCoroutine(dispatcher2, null, obj), 3, null);
                kotlinx.coroutines.BuildersKt.launch$default((kotlinx.coroutines.CoroutineScope) slothDependencies.lifecycleScope, null, null, new MapApiResultCoroutine(dispatcher, null, obj), 3, null);
                return;
            default:
                if (PassportLog.logger.isEnabled()) {
                    PassportLog.logTagged(2, null, 8, "Activity result " + obj);
                }
                kotlinx.coroutines.BuildersKt.launch$default((kotlinx.coroutines.CoroutineScope) slothDependencies.lifecycleScope, null, null, new PassThroughEmitSuspendLambda2(dispatcher2, null, obj), 3, null);
                kotlinx.coroutines.BuildersKt.launch$default((kotlinx.coroutines.CoroutineScope) slothDependencies.lifecycleScope, null, null, new WrappedProfileResultMapper(dispatcher, null, obj), 3, null);
                return;
        }
    }
}
