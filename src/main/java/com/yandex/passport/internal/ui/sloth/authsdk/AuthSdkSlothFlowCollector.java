/*
 * Passes values collected from a flow into AuthSdkSlothViewModel's wishes or events flow. Each
 * value is logged when the passport logger is enabled, before it is emitted downstream.
 */
package com.yandex.passport.internal.ui.sloth.authsdk;

import com.yandex.passport.sloth.SlothEffect;
import com.yandex.passport.sloth.SlothMessage;
import continuations.Continuation;
import flow.FlowCollector;
import intrinsics.CoroutineSingletons;
import app.logging.PassportLog;
import stdlib.Unit;

/**
 * One collector class serves two flows. Variant 0 forwards SlothEffect values to wishes,
 * and any other variant forwards SlothMessage values to events.
 */
public final class AuthSdkSlothFlowCollector implements FlowCollector {

    /**
     * Set once per instance, so each collector always feeds the same flow. A value of the wrong
     * type fails at the cast.
     */
    public final int variant;

    public final AuthSdkSlothViewModel viewModel;

    public AuthSdkSlothFlowCollector(AuthSdkSlothViewModel authSdkSlothViewModel, int i) {
        this.variant = i;
        this.viewModel = authSdkSlothViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                SlothEffect wish = (SlothEffect) obj;
                if (PassportLog.logger.isEnabled()) {
                    PassportLog.log(2, null, 8, "New sloth commandRequest: " + wish);
                }
                // The target flow is read through getWishes on every emit, not kept in a field.
                Object emitted = this.viewModel.getWishes().emit(wish, continuation);
                // A COROUTINE_SUSPENDED result from the downstream emit is returned unchanged so
                // the caller suspends. Otherwise Unit reports that the value was delivered.
                return emitted == CoroutineSingletons.COROUTINE_SUSPENDED ? emitted : Unit.INSTANCE;
            default:
                SlothMessage event = (SlothMessage) obj;
                if (PassportLog.logger.isEnabled()) {
                    PassportLog.log(2, null, 8, "New sloth result: " + event);
                }
                Object emitted2 = this.viewModel.getEvents().emit(event, continuation);
                return emitted2 == CoroutineSingletons.COROUTINE_SUSPENDED ? emitted2 : Unit.INSTANCE;
        }
    }
}
