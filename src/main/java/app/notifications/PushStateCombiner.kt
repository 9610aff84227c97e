package app.notifications

import kotlin.coroutines.Continuation

/**
 * The push subscription's inputs as LoadUserDataCoroutine combines them: (the last uids, the push
 * token, the disabled channels), the triple the subscription collector reads.
 */
class PushStateCombiner(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?, Any?, Any?) -> Any? {
    override suspend fun invoke(uids: Any?, token: Any?, disabled: Any?): Any? = Triple(uids, token, disabled)
}
