/*
 * Suspending block that, when run, hands a job to E_2.A on the scope it was built with. That job
 * creates a PeriodicWorkEnqueuer from the stored context and store and calls enqueue with the
 * job's continuation.
 */
package app.calendarwidget;

import Sd.CoroutineScope;
import Sd.E_2;

import android.content.Context;

import hc.ResultKt;
import hc.Unit;

import lc.Continuation;

import nc.SuspendLambda;

import q2.g_2;

import wc.Function2;

public final class StartupAction extends SuspendLambda implements Function2 {
    public final Context context;
    public final g_2 store;

    public final CoroutineScope scope;

    public StartupAction(CoroutineScope scope, Context context, g_2 store, Continuation completion) {
        super(2, completion);
        this.scope = scope;
        this.context = context;
        this.store = store;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Context context = this.context;
        g_2 store = this.store;
        CoroutineScope scope = this.scope;
        StartupAction action = new StartupAction(scope, context, store, completion);
        return action;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((StartupAction)this.create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        g_2 store = this.store;
        Context context = this.context;
        // Each run of the lambda builds a new enqueuer; its first argument is unused.
        Function2 enqueuer = (child, completion) -> new PeriodicWorkEnqueuer(context, store).enqueue((Continuation) completion);
        E_2.A(this.scope, null, null, enqueuer, 3);
        return Unit.INSTANCE;
    }
}
