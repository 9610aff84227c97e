/*
 * Acts as a one-argument suspend action that sends the cancel effect through the LogoSlabBinder's
 * wish source and then completes at once with Unit.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import com.yandex.passport.internal.ui.bouncer.model.BouncerEffectImpl;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class RoundaboutCloseHandler extends SuspendLambda implements Function1<Object, Object> {
    public final LogoSlabBinder store;

    public RoundaboutCloseHandler(LogoSlabBinder logoSlabBinder, Continuation continuation) {
        super(1, continuation);
        this.store = logoSlabBinder;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Returns a new copy tied to the given continuation that reuses the same store.
        return new RoundaboutCloseHandler(this.store, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        // Casts its argument to Continuation and starts the copy's body with Unit.
        return ((RoundaboutCloseHandler) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // This goes through sendWish where the back handler uses accept, but the effect sent is
        // the same cancel constant.
        this.store.getWishSource().sendWish(BouncerEffectImpl.cancel);
        return Unit.INSTANCE;
    }
}
