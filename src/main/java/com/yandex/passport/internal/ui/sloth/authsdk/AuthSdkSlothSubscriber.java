/*
 * A coroutine body, run with a CoroutineScope receiver, that starts three collectors for an
 * AuthSdkSlothActivity. The first, AuthSdkSlothSubscriber2, runs in the received scope. The wishes
 * and events collectors each get a new scope built from this coroutine's context. invoke builds a
 * new instance through create, so the scope is stored before invokeSuspend reads it.
 */
package com.yandex.passport.internal.ui.sloth.authsdk;

import continuations.Continuation;
import coroutineimpl.SuspendLambda;
import coroutines.CoroutineBuilders;
import coroutines.CoroutineScope;
import functions.Function2;
import stdlib.ResultKt;
import stdlib.Unit;

public final class AuthSdkSlothSubscriber extends SuspendLambda implements Function2 {

    /**
     * The receiver scope, set by create. It stays null on an instance that did not come from
     * create.
     */
    public Object scope;

    public final AuthSdkSlothActivity activity;

    public AuthSdkSlothSubscriber(AuthSdkSlothActivity authSdkSlothActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = authSdkSlothActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AuthSdkSlothSubscriber authSdkSlothSubscriber = new AuthSdkSlothSubscriber(this.activity, continuation);
        authSdkSlothSubscriber.scope = obj;
        return authSdkSlothSubscriber;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AuthSdkSlothSubscriber) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, this rethrows it before any collector
        // starts.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        final AuthSdkSlothActivity authSdkSlothActivity = this.activity;
        CoroutineBuilders.launch(coroutineScope, null, null, new AuthSdkSlothSubscriber2(authSdkSlothActivity, null), 3);
        // A separate scope made from getContext() lets the wishes collector run apart
        // from the caller's scope while keeping this coroutine's context elements.
        CoroutineBuilders.launch(CoroutineBuilders.newScope(getContext()), null, null, new AuthSdkSlothSubscriber3(((AuthSdkSlothViewModel) authSdkSlothActivity.viewModel.getValue()).getWishes(), null, authSdkSlothActivity), 3);
        // The events job is the result returned. The viewModel lazy is read again here and gives
        // the same instance as before.
        return CoroutineBuilders.launch(CoroutineBuilders.newScope(getContext()), null, null, new AuthSdkSlothSubscriber4(((AuthSdkSlothViewModel) authSdkSlothActivity.viewModel.getValue()).getEvents(), null, authSdkSlothActivity), 3);
    }
}
