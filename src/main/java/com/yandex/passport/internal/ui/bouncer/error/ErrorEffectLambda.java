/*
 * Suspend body that sends the cancel effect to the wish source of the ErrorPresenter it holds.
 * invoke builds a fresh copy bound to the given continuation and runs that copy at once.
 */
package com.yandex.passport.internal.ui.bouncer.error;

import com.yandex.passport.internal.ui.bouncer.model.BouncerEffectImpl;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class ErrorEffectLambda extends SuspendLambda implements Function1<Object, Object> {
    public final ErrorPresenter store;

    public ErrorEffectLambda(ErrorPresenter errorPresenter, Continuation continuation) {
        super(1, continuation);
        this.store = errorPresenter;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ErrorEffectLambda(this.store, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Runs the body synchronously with Unit as the resume value and discards its return value,
        // so the caller always gets Unit.
        ErrorEffectLambda errorEffectLambda = (ErrorEffectLambda) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        errorEffectLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failed Result, so in that case no wish is sent.
        ResultKt.throwOnFailure(obj);
        this.store.getWishSource().sendWish(BouncerEffectImpl.cancel);
        return Unit.INSTANCE;
    }
}
