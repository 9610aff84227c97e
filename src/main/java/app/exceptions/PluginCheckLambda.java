/*
 * Suspend lambda run with a client response: invoke binds a fresh copy to the response through
 * create and runs its body at once. The body looks up CallKeys.RESPONSE_KEY in the event bus of
 * the response's originating request and returns null when nothing is stored there.
 */
package app.exceptions;

import app.di.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import response.ClientResponse;

public final class PluginCheckLambda extends SuspendLambda implements Function2 {
    public Object pipeline;

    public PluginCheckLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PluginCheckLambda lambda = new PluginCheckLambda(2, continuation);
        lambda.pipeline = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        return ((PluginCheckLambda) create((ClientResponse) obj1, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A value stored under RESPONSE_KEY makes the check throw ClassCastException instead of
        // returning.
        if (((ClientResponse) this.pipeline).getCall().getRequest().getEventBus().getOrNull(CallKeys.RESPONSE_KEY) != null) {
            throw new ClassCastException();
        }
        return null;
    }
}
