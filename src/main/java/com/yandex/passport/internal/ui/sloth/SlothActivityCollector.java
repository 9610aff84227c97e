/*
 * A two-argument suspend lambda bound to a StandaloneSlothActivity. create makes a fresh copy that
 * holds the given scope, and invoke builds such a copy and runs invokeSuspend on it. invokeSuspend
 * hands three coroutine objects to E_2.A. SlothUiInitCoroutine gets the received scope.
 * ResultEventsCollectCoroutine, with the view model's actions, and ScreenEventsCollectCoroutine,
 * with its events, each get a scope that E_2.c builds from this coroutine's context.
 */
package com.yandex.passport.internal.ui.sloth;

import Sd.E_2;

import Vd.c0_2;

import hc.C_2;

public final class SlothActivityCollector extends nc.i_2 implements wc.n_2 {
    public Object scope;
    public final StandaloneSlothActivity activity;

    public SlothActivityCollector(StandaloneSlothActivity standaloneSlothActivity, lc.e_2 continuation) {
        super(2, continuation);
        this.activity = standaloneSlothActivity;
    }

    @Override
    public final lc.e_2 create(Object obj, lc.e_2 continuation) {
        SlothActivityCollector slothActivityCollector = new SlothActivityCollector(this.activity, continuation);
        slothActivityCollector.scope = obj;
        return slothActivityCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call goes through create, so every run has its own scope field and no state is
        // shared with earlier calls.
        return ((SlothActivityCollector) create((Sd.C_2) obj, (lc.e_2) obj2)).invokeSuspend(C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        hc.a_2.f(obj);
        E_2.A((Sd.C_2) this.scope, null, null, new SlothUiInitCoroutine(this.activity, null), 3);
        // The view model is fetched through activity.viewModel.getValue() separately for each of
        // the two streams.
        c0_2 actions = ((SlothViewModel) this.activity.viewModel.getValue()).actions;
        E_2.A(E_2.c(getContext()), null, null, new ResultEventsCollectCoroutine(actions, null, this.activity), 3);
        c0_2 events = ((SlothViewModel) this.activity.viewModel.getValue()).events;
        // Only the third E_2.A result is returned; the results of the first two calls are
        // discarded.
        return E_2.A(E_2.c(getContext()), null, null, new ScreenEventsCollectCoroutine(events, null, this.activity), 3);
    }
}
