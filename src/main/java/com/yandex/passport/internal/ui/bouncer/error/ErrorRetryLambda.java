/*
 * Suspend body that sends the finish effect to the wish source of the ErrorScreenPresenter it
 * holds. invoke builds a fresh copy bound to the given continuation and runs that copy straight
 * away.
 */
package com.yandex.passport.internal.ui.bouncer.error;

import com.yandex.passport.internal.ui.bouncer.model.BouncerEffectImpl;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class ErrorRetryLambda extends SuspendLambda implements Function1<Object, Object> {
    public final ErrorScreenPresenter owner;

    public ErrorRetryLambda(ErrorScreenPresenter errorScreenPresenter, Continuation continuation) {
        super(1, continuation);
        this.owner = errorScreenPresenter;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ErrorRetryLambda(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // The body runs synchronously with Unit as its resume value; its return value is ignored,
        // and Unit is always handed back.
        ErrorRetryLambda errorRetryLambda = (ErrorRetryLambda) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        errorRetryLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result passed in is rethrown here, before any wish is sent.
        ResultKt.throwOnFailure(obj);
        this.owner.getWishSource().sendWish(BouncerEffectImpl.finish);
        return Unit.INSTANCE;
    }
}
