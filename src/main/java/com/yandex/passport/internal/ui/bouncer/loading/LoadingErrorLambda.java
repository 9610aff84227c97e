/*
 * Suspend body that sends the cancel effect to the wish source of the LoadingPresenter it holds.
 * invoke creates a fresh copy bound to the given continuation and runs that copy immediately.
 */
package com.yandex.passport.internal.ui.bouncer.loading;

import com.yandex.passport.internal.ui.bouncer.model.BouncerEffectImpl;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class LoadingErrorLambda extends SuspendLambda implements Function1<Object, Object> {
    public final LoadingPresenter owner;

    public LoadingErrorLambda(LoadingPresenter loadingPresenter, Continuation continuation) {
        super(1, continuation);
        this.owner = loadingPresenter;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new LoadingErrorLambda(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // The copy's body runs synchronously with Unit as the resume value; whatever the body
        // returns is dropped, and the caller always receives Unit.
        LoadingErrorLambda loadingErrorLambda = (LoadingErrorLambda) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        loadingErrorLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result passed in is rethrown here, so no cancel wish is sent for it.
        ResultKt.throwOnFailure(obj);
        this.owner.getWishSource().sendWish(BouncerEffectImpl.cancel);
        return Unit.INSTANCE;
    }
}
