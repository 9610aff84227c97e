package app.debug.settings;

import hc.ResultKt;

import hc.Unit;

import lc.Continuation;

import nc.SuspendLambda;

import wc.Function2;

/**
 * Stores the layout manager flag in preferences inside an edit transaction.
 */
public final class SetFlagLambda extends SuspendLambda implements Function2 {
    public final boolean $flag;
    public Object L$0;

    public SetFlagLambda(boolean z, Continuation continuation) {
        super(2, continuation);
        this.$flag = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetFlagLambda setFlagLambda = new SetFlagLambda(this.$flag, continuation);
        // The preferences object comes in as the receiver and is kept for invokeSuspend.
        setFlagLambda.L$0 = obj;
        return setFlagLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ((g2.b_2) this.L$0).d(CustomHostsDiskDataSource.LAYOUT_MANAGER_PREFERENCE_KEY, this.$flag);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call builds a fresh instance, so the captured flag is never shared between edits.
        SetFlagLambda setFlagLambda = (SetFlagLambda) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        setFlagLambda.invokeSuspend(unit);
        return unit;
    }

}
