package app.transforms

import kotlin.coroutines.Continuation

/**
 * The transforms that combine two flows' latest values, chosen by [kind] (the decompiled lambda's
 * arity and continuation come first and are not used): kind 1 is the search tab's important
 * contacts, the layout manager's cached feature as it stands after each experiments update; kind 2
 * is the absence editor's gap with its info, as a pair (GapStateBuilder mode 0).
 */
class CombineTransform(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?, Any?) -> Any? {

    override suspend fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        1 -> first
        2 -> Pair(first, second)
        else -> throw IllegalArgumentException("No combine transform of kind $kind")
    }
}
