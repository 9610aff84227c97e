/*
 * Suspend lambda that stores a boolean flag in a request builder's event bus under
 * AppSeekBar.FLAG_KEY, using computeIfAbsent. invoke gets a fresh copy bound to the builder from
 * create and runs its body once, returning Unit without suspending.
 */
package app.exceptions;

import app.di.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import request.RequestBuilder;

public final class FlagUpdateLambda extends SuspendLambda implements Function2 {
    public Object pipeline;
    public final boolean flag;

    public FlagUpdateLambda(boolean z, Continuation continuation) {
        super(2, continuation);
        this.flag = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FlagUpdateLambda lambda = new FlagUpdateLambda(this.flag, continuation);
        // create makes a new instance for each call, so invoke never changes the pipeline field of
        // the instance it was called on.
        lambda.pipeline = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        return ((FlagUpdateLambda) create((RequestBuilder) obj1, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean value = this.flag;
        ((RequestBuilder) this.pipeline).eventBus.computeIfAbsent(AppSeekBar.FLAG_KEY, () -> Boolean.valueOf(value));
        return Unit.INSTANCE;
    }
}
