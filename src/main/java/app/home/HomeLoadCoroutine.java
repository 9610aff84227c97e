package app.home;

import kotlinx.coroutines.CoroutineScope;

import Sd.E_2;

import Sd.P_2;

import app.timezone.AskTimezoneCollector;

import app.timezone.TimezoneManager;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.scope.AppScope;

/** @noinspection unused*/
public final class HomeLoadCoroutine extends SuspendLambda implements Function2 {

    public final MainViewModel owner;

    public HomeLoadCoroutine(MainViewModel owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new HomeLoadCoroutine(owner, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh coroutine per call and runs it right away; the result is always Unit.
        HomeLoadCoroutine coroutine = (HomeLoadCoroutine) this.create((CoroutineScope) p1, (Continuation) p2);
        ((HomeLoadCoroutine) coroutine).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // A failed resume result is rethrown here before any work starts.
        ResultKt.throwOnFailure(value);
        TimezoneManager timezoneManager = owner.timezoneRepository;
        timezoneManager.getClass();
        AskTimezoneCollector function2 = new AskTimezoneCollector(timezoneManager, null);
        AppScope scope = timezoneManager.applicationScope;
        scope.getClass();
        // Launches the timezone collector in the application scope, so it is not tied to this
        // coroutine and returns without waiting.
        E_2.A(scope, P_2.a, null, function2, 2);
        return Unit.INSTANCE;
    }
}
