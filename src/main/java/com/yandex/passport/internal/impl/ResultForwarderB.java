/*
 * Forwards an activity result into two flows. After an optional log line, it launches two
 * coroutines in the lifecycleOwner's lifecycleScope: one emits the raw result to handlerOne, the
 * other emits a derived value to handlerTwo. kind 0 pairs the raw emit with the open-URL result
 * mapper; any other kind pairs a pass-through emit with the boolean emit.
 */
package com.yandex.passport.internal.impl;

import kotlinx.coroutines.flow.FlowCollector;
import com.yandex.passport.sloth.ui.dependencies.PassportActivityResults;
import app.logging.PassportLog;

public final class ResultForwarderB implements androidx.activity.result.ActivityResultCallback<Object> {
    public final FlowCollector handlerOne;
    public final FlowCollector handlerTwo;
    public final PassportActivityResults lifecycleOwner;
    public final int kind;

    public ResultForwarderB(FlowCollector handler, PassportActivityResults lifecycleOwner2, FlowCollector handler2, int i) {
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
        // Only 0 is special; every other kind takes the default branch.
        switch (i) {
            case 0:
                if (PassportLog.logger.isEnabled()) {
                    PassportLog.logTagged(2, null, 8, "Activity result " + obj);
                }
                Sd.E_2.A(slothDependencies.lifecycleScope, null, null, RawEmitSuspendLambdaKt.rawEmitSuspendLambda(dispatcher2, obj), 3);
                Sd.E_2.A(slothDependencies.lifecycleScope, null, null, OpenUrlResultMapperKt.mapOpenUrlResult(dispatcher, (com.yandex.passport.api.v_2) obj), 3);
                return;
            default:
                if (PassportLog.logger.isEnabled()) {
                    PassportLog.logTagged(2, null, 8, "Activity result " + obj);
                }
                Sd.E_2.A(slothDependencies.lifecycleScope, null, null, PassThroughEmitSuspendLambda3Kt.passThroughEmitSuspendLambda3(dispatcher2, obj), 3);
                // The result is cast to com.yandex.passport.api.v_2 only after the first coroutine
                // is launched, so another type throws here with handlerOne's emit already
                // launched.
                Sd.E_2.A(slothDependencies.lifecycleScope, null, null, BooleanEmitSuspendLambdaKt.booleanEmitSuspendLambda(dispatcher, (com.yandex.passport.api.v_2) obj), 3);
                return;
        }
    }
}
