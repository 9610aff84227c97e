/*
 * Starts the user menu activity's collectors when run with a CoroutineScope receiver, and returns
 * the last job it launched. invoke goes through create, so the receiver is stored in scope before
 * invokeSuspend reads it. Each of the three view model collectors runs in its own scope built from
 * getContext(). This keeps them apart from the caller's scope while they keep this coroutine's
 * context elements.
 */
package com.yandex.passport.internal.ui.sloth.menu;

import continuations.Continuation;
import coroutineimpl.SuspendLambda;
import coroutines.CoroutineBuilders;
import coroutines.CoroutineScope;
import functions.Function2;
import stdlib.ResultKt;
import stdlib.Unit;
import viewmodels.ViewModelLazy;

/**
 * Subscription body for the user menu. It starts four collectors: one in the caller's scope, then
 * one each for wishes, results and events in scopes built from this coroutine's context.
 */
public final class UserMenuSubscriber extends SuspendLambda implements Function2 {

    /**
     * Set only by create and read once in invokeSuspend.
     */
    public Object scope;

    public final UserMenuActivity activity;

    public UserMenuSubscriber(UserMenuActivity userMenuActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = userMenuActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UserMenuSubscriber userMenuSubscriber = new UserMenuSubscriber(this.activity, continuation);
        userMenuSubscriber.scope = obj;
        return userMenuSubscriber;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UserMenuSubscriber) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If resumed with a failure, this rethrows it before anything is launched.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        final UserMenuActivity userMenuActivity = this.activity;
        CoroutineBuilders.launch(coroutineScope, null, null, new UserMenuSubscriber2(userMenuActivity, null), 3);
        CoroutineBuilders.launch(CoroutineBuilders.newScope(getContext()), null, null, new UserMenuSubscriber3(((UserMenuViewModel) userMenuActivity.viewModel.getValue()).getWishes(), null, userMenuActivity), 3);
        // The lazy is stored in a local and reused for results and events. It returns the same
        // view model instance on every read.
        ViewModelLazy viewModelLazy = userMenuActivity.viewModel;
        CoroutineBuilders.launch(CoroutineBuilders.newScope(getContext()), null, null, new UserMenuSubscriber4(((UserMenuViewModel) viewModelLazy.getValue()).getResults(), null, userMenuActivity), 3);
        // Returns the events job. The jobs launched earlier are not kept here.
        return CoroutineBuilders.launch(CoroutineBuilders.newScope(getContext()), null, null, new UserMenuSubscriber5(((UserMenuViewModel) viewModelLazy.getValue()).getEvents(), null, userMenuActivity), 3);
    }
}
