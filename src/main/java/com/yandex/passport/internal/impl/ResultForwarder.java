/*
 * Forwards an activity result into two flows. After an optional log line, it launches two
 * coroutines in the lifecycleOwner's lifecycleScope: one emits the raw result to handlerOne, the
 * other maps it and emits to handlerTwo. kind picks the builders: 0 uses emitValue with
 * mapApiResult, and any other value uses the pass-through emit with the wrapped-profile mapper.
 */
package com.yandex.passport.internal.impl;

import kotlinx.coroutines.flow.FlowCollector;
import com.yandex.passport.sloth.ui.dependencies.PassportActivityResults;
import app.logging.PassportLog;

public final class ResultForwarder implements androidx.activity.result.ActivityResultCallback<Object> {
    public final FlowCollector handlerOne;
    public final FlowCollector handlerTwo;
    public final PassportActivityResults lifecycleOwner;
    public final int kind;

    /**
     * Parameter order differs from field order: the second handler comes after lifecycleOwner.
     */
    public ResultForwarder(FlowCollector handler, PassportActivityResults lifecycleOwner2, FlowCollector handler2, int i) {
        this.kind = i;
        this.handlerOne = handler;
        this.lifecycleOwner = lifecycleOwner2;
        this.handlerTwo = handler2;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.kind;
        PassportActivityResults slothDependencies = this.lifecycleOwner;
        FlowCollector dispatcher = this.handlerTwo;
        FlowCollector dispatcher2 = this.handlerOne;
        switch (i) {
            case 0:
                if (PassportLog.logger.isEnabled()) {
                    PassportLog.logTagged(2, null, 8, "Activity result " + obj);
                }
                Sd.E_2.A(slothDependencies.lifecycleScope, null, null, EmitValueCoroutineKt.emitValue(dispatcher2, obj), 3);
                // The cast to com.yandex.passport.api.v_2 runs after the first launch, so a result
                // of another type throws here once the raw emit has already been launched.
                Sd.E_2.A(slothDependencies.lifecycleScope, null, null, MapApiResultCoroutineKt.mapApiResult(dispatcher, (com.yandex.passport.api.v_2) obj), 3);
                return;
            default:
                if (PassportLog.logger.isEnabled()) {
                    PassportLog.logTagged(2, null, 8, "Activity result " + obj);
                }
                Sd.E_2.A(slothDependencies.lifecycleScope, null, null, PassThroughEmitSuspendLambda2Kt.passThroughEmitSuspendLambda2(dispatcher2, obj), 3);
                Sd.E_2.A(slothDependencies.lifecycleScope, null, null, WrappedProfileResultMapperKt.mapWrappedProfileResult(dispatcher, (com.yandex.passport.api.v_2) obj), 3);
                return;
        }
    }
}
