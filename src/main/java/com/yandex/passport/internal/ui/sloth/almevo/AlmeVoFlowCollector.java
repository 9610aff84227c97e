/*
 * Forwards each value collected from a flow into one of three flows held by AlmeVoViewModel,
 * chosen by variant. Each value is logged first when the passport logger is enabled. emit casts
 * the value to the type its variant expects, so feeding a value of another type throws
 * ClassCastException. The downstream emit may suspend; the suspend marker is passed back unchanged
 * so the caller waits, and otherwise Unit is returned.
 */
package com.yandex.passport.internal.ui.sloth.almevo;

import com.yandex.passport.internal.sloth.performers.almevo.AlmeVoEvent;
import com.yandex.passport.sloth.SlothEffect;
import com.yandex.passport.sloth.SlothMessage;
import continuations.Continuation;
import flow.FlowCollector;
import intrinsics.CoroutineSingletons;
import app.logging.PassportLog;
import stdlib.Unit;

/**
 * Variant 0 forwards commandRequests, 1 forwards results, and any other value forwards
 * AlmeVoEvent values to almeVoEvents. Each one logs the value before emitting.
 */
public final class AlmeVoFlowCollector implements FlowCollector {

    /**
     * Set once by the constructor, so a given collector always feeds the same target flow.
     */
    public final int variant;

    public final AlmeVoViewModel viewModel;

    public AlmeVoFlowCollector(AlmeVoViewModel almeVoViewModel, int i) {
        this.variant = i;
        this.viewModel = almeVoViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                SlothEffect wish = (SlothEffect) obj;
                if (PassportLog.logger.isEnabled()) {
                    // The message is built only after the isEnabled check, so the string joining
                    // is skipped when logging is off.
                    PassportLog.log(2, null, 8, "New sloth commandRequest: " + wish);
                }
                Object emitted = this.viewModel.commandRequests.emit(wish, continuation);
                // COROUTINE_SUSPENDED is returned as it is, so the coroutine machinery resumes
                // this caller later. Any other result becomes Unit, meaning the value was
                // delivered.
                return emitted == CoroutineSingletons.COROUTINE_SUSPENDED ? emitted : Unit.INSTANCE;
            case 1:
                SlothMessage event = (SlothMessage) obj;
                if (PassportLog.logger.isEnabled()) {
                    PassportLog.log(2, null, 8, "New sloth result: " + event);
                }
                Object emitted2 = this.viewModel.results.emit(event, continuation);
                return emitted2 == CoroutineSingletons.COROUTINE_SUSPENDED ? emitted2 : Unit.INSTANCE;
            default:
                AlmeVoEvent event2 = (AlmeVoEvent) obj;
                if (PassportLog.logger.isEnabled()) {
                    PassportLog.log(2, null, 8, "New web card event: " + event2);
                }
                Object emitted3 = this.viewModel.almeVoEvents.emit(event2, continuation);
                return emitted3 == CoroutineSingletons.COROUTINE_SUSPENDED ? emitted3 : Unit.INSTANCE;
        }
    }
}
