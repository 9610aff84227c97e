/*
 * Coroutine body that sets a ComponentActivity back to unspecified orientation. It is the
 * counterpart of SetPortraitOrientationSuspend, which requests portrait.
 */
package app.screen.state;

import androidx.activity.ComponentActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ResetOrientationSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ComponentActivity $context;

    public ResetOrientationSuspend(ComponentActivity l_2Var, Continuation continuation) {
        super(2, continuation);
        this.$context = l_2Var;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets its own instance holding the same activity; the scope argument is not
        // stored.
        return new ResetOrientationSuspend(this.$context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetOrientationSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        hc.a_2.f(obj);
        // -1: unspecified orientation
        this.$context.setRequestedOrientation(-1);
        return Unit.INSTANCE;
    }
}
