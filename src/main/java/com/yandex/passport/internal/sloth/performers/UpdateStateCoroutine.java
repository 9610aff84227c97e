/*
 * A two-argument suspend lambda that applies its stored action to the current value of the
 * SmsCodePerformer's stateFlow and finishes with Unit. Its body contains no suspension point.
 */
package com.yandex.passport.internal.sloth.performers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UpdateStateCoroutine extends SuspendLambda implements Function2 {

    public final H5.d_2 action;
    public final SmsCodePerformer store;

    public UpdateStateCoroutine(SmsCodePerformer smsCodePerformer, H5.d_2 action, Continuation continuation) {
        super(2, continuation);
        this.store = smsCodePerformer;
        this.action = action;
    }

    /**
     * create ignores the scope argument and copies store and action into a fresh instance bound to
     * the given continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateStateCoroutine(this.store, this.action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The copy runs at once with Unit as its input, and Unit is returned whatever
        // invokeSuspend produced.
        UpdateStateCoroutine coroutine = (UpdateStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result is a failure; Unit passes through.
        ResultKt.throwOnFailure(obj);
        ((L2.b_2) this.store.stateFlow.getValue()).d(this.action);
        return Unit.INSTANCE;
    }
}
