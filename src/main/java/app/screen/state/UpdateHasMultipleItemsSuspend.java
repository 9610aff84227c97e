/*
 * Coroutine body that writes into the host's loadingState whether the auth state holds more than
 * one item.
 */
package app.screen.state;

import auth.AuthState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.navigation.HomeScreenHost;
import app.navigation.ScreenModel;

public final class UpdateHasMultipleItemsSuspend extends SuspendLambda implements Function2 {
    public final AuthState $state;
    public final HomeScreenHost $this_updateState;

    public UpdateHasMultipleItemsSuspend(HomeScreenHost homeScreenHost, AuthState authState, Continuation continuation) {
        super(2, continuation);
        this.$state = authState;
        this.$this_updateState = homeScreenHost;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The constructor takes the host first and the state second, the reverse of the field
        // order, and create keeps that order.
        return new UpdateHasMultipleItemsSuspend(this.$this_updateState, this.$state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateHasMultipleItemsSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        hc.a_2.f(obj);
        ((ScreenModel) this.$this_updateState).loadingState.setValue(Boolean.valueOf(this.$state.items.size() > 1));
        return Unit.INSTANCE;
    }
}
