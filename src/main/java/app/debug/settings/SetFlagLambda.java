/*
 * Suspend block that writes one boolean under the layout-manager key of a MutablePreferences,
 * replacing any earlier value. create binds the preferences to L$0 on a fresh copy that carries
 * the same flag, and invoke runs that copy.
 */
package app.debug.settings;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import androidx.datastore.preferences.core.MutablePreferences;

public final class SetFlagLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $flag;
    public Object L$0;

    public SetFlagLambda(boolean z, Continuation continuation) {
        super(2, continuation);
        this.$flag = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetFlagLambda setFlagLambda = new SetFlagLambda(this.$flag, continuation);
        setFlagLambda.L$0 = obj;
        return setFlagLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the block was resumed with a failure, this rethrows it before the preferences are
        // touched.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.L$0).set(CustomHostsDiskDataSource.Companion.getLayoutManagerPreferenceKey(), this.$flag);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        SetFlagLambda setFlagLambda = (SetFlagLambda) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body runs at once with Unit, and what invokeSuspend returns is not passed on.
        setFlagLambda.invokeSuspend(unit);
        return unit;
    }

}
