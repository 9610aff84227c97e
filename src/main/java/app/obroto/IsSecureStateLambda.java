/*
 * Suspend predicate over a NetworkSecurityState that yields true only for Secure, so Checking and
 * Unsecure both give false. create stores the state in a fresh instance, and invoke runs that
 * instance at once.
 */
package app.obroto;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class IsSecureStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object state;

    public IsSecureStateLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Arity 2 matches Function2: one state argument plus the continuation.
        IsSecureStateLambda lambda = new IsSecureStateLambda(2, continuation);
        lambda.state = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object networkSecurityState, Object continuation) {
        return ((IsSecureStateLambda) create((NetworkSecurityState) networkSecurityState, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, before the state is compared.
        ResultKt.throwOnFailure(obj);
        return Boolean.valueOf((NetworkSecurityState) this.state == NetworkSecurityState.Secure);
    }
}
