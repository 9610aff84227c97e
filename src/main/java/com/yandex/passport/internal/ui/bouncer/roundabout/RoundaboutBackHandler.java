/*
 * Runs as a one-argument suspend action that pushes the cancel effect into the controller's wish
 * source and finishes with Unit without suspending.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import com.yandex.passport.internal.ui.bouncer.model.BouncerEffectImpl;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class RoundaboutBackHandler extends SuspendLambda implements Function1<Object, Object> {
    public final BouncerRoundaboutController owner;

    public RoundaboutBackHandler(BouncerRoundaboutController bouncerRoundaboutController, Continuation continuation) {
        super(1, continuation);
        this.owner = bouncerRoundaboutController;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Each call builds a fresh instance bound to the new continuation, sharing the same
        // controller.
        return new RoundaboutBackHandler(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        // The argument must be a Continuation or the cast fails, and the fresh copy's body starts
        // with Unit as its incoming result.
        return ((RoundaboutBackHandler) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed incoming result is rethrown here, so in that case no cancel wish is accepted.
        ResultKt.throwOnFailure(result);
        this.owner.getWishSource().accept(BouncerEffectImpl.cancel);
        return Unit.INSTANCE;
    }
}
