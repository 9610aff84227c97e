// kotlin.ResultKt under the decompiled name (Kotlin callers of the compiled coroutine shape).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package hc

object a_2 {
    /** throwOnFailure: rethrows the failure a coroutine was resumed with. */
    @JvmStatic fun f(result: Any?) {
        if (result is Result<*>) result.getOrThrow()  // boxed by a Kotlin caller's Result parameter
        else if (result is Result.Failure) throw result.exception
    }
}
