/*
 * Runs a plain function as a one-argument suspend lambda that returns Unit. create copies the
 * lambda onto a new continuation, and invoke runs that copy's body directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.passport.internal.ui.sloth.menu

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class MenuSuspendLambda(
    val block: Function0<*>,
    completion: Continuation<Any?>?,
) : SuspendLambda(1, completion), Function1<Continuation<Unit>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>): Continuation<Unit> =
        MenuSuspendLambda(block, completion as Continuation<Any?>)

    override fun invoke(completion: Continuation<Unit>): Any? {
        (create(completion) as MenuSuspendLambda).invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed resume value is rethrown here, so block does not run.
        result.throwOnFailure()
        block.invoke()
        return Unit
    }
}
