/*
 * A one-argument suspend lambda that calls StartCommandCallback.invoke once and finishes with Unit
 * without suspending. invoke makes a new instance through create with the given continuation and
 * runs it at once.
 */
package com.yandex.passport.internal.ui.sloth.menu;

import continuations.Continuation;
import coroutineimpl.SuspendLambda;
import functions.Function1;
import stdlib.ResultKt;
import stdlib.Unit;

public final class UserMenuStartCollector extends SuspendLambda implements Function1 {

    public final StartCommandCallback callback;

    public UserMenuStartCollector(StartCommandCallback startCommandCallback, Continuation continuation) {
        super(1, continuation);
        this.callback = startCommandCallback;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new UserMenuStartCollector(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((UserMenuStartCollector) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resume value is a failure, it is rethrown before the callback runs.
        ResultKt.throwOnFailure(obj);
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
