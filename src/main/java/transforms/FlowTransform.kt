package transforms

import kotlin.coroutines.Continuation

/**
 * The start-up's fold over the signed-in uid (LoadUserDataCoroutine, kind 4): keeps the last two
 * uids, the previous account first, so the push subscription can move from one account to the next.
 */
class FlowTransform(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(uids: Any?, uid: Any?): Any? = ((uids as List<Long?>) + uid as Long?).takeLast(2)
}
