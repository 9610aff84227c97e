/*
 * Runs as a coroutine body that calls SessionInfo.syncState on its session. invoke makes a fresh
 * instance through create, runs invokeSuspend directly and returns Unit. Because invokeSuspend
 * never suspends, the sync has finished by the time invoke returns.
 */
package app.setup2;

import Sd.CoroutineScope;

import app.unsigned.Unit;

import lc.Continuation;

import nc.SuspendLambda;

import wc.Function2;

public final class StateUpdateCoroutine extends SuspendLambda implements Function2 {
    public final SessionInfo player;

    public StateUpdateCoroutine(SessionInfo player, Continuation continuation) {
        super(2, continuation);
        this.player = player;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StateUpdateCoroutine(this.player, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create ignores its value argument; the scope is cast only to check its type.
        StateUpdateCoroutine coroutine = (StateUpdateCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        hc.a_2.f(result);
        SessionInfo.syncState(this.player);
        return Unit.a;
    }
}
