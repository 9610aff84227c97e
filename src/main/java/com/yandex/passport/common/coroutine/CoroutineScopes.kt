package com.yandex.passport.common.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/** A scope of its own on [dispatcher]; a failing child does not cancel the others. */
fun createScope(dispatcher: CoroutineDispatcher): CoroutineScope = CoroutineScope(SupervisorJob() + dispatcher)

/** The process-wide scopes, running on the default dispatcher of [dispatchers]. */
class CoroutineScopesImpl(dispatchers: CoroutineDispatchers) : CoroutineScopeProvider {
    override val global: CoroutineScope = createScope(dispatchers.default)
}

/** Hands out the process's dispatchers; makes scopes that end with their parent. */
object CoroutineDispatchersHolder : javax.inject.Provider<CoroutineDispatchers> {
    private val dispatchers = CoroutineDispatchersImpl()

    override fun get(): CoroutineDispatchers = dispatchers

    fun childScope(parent: CoroutineScope): CoroutineScope =
        CoroutineScope(parent.coroutineContext + SupervisorJob(parent.coroutineContext[Job]))
}
