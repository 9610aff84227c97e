package coroutines

import kotlinx.coroutines.CoroutineScope

/** Runs a method's suspending work on the binder thread that asked for it, blocking until it ends. */
object UrlCommand {
    /** The block's value, or what it threw, as a [Result]. */
    fun <T> runCatchingSuspend(block: suspend () -> T): Result<T> = kotlinx.coroutines.runBlocking { runCatching { block() } }

    /** The Result the block gives. */
    fun <T> runSuspendDeferred(block: suspend () -> Result<T>): Result<T> = kotlinx.coroutines.runBlocking { block() }

    /** The Result the block gives, the block running in a coroutine scope that this thread waits on. */
    fun <T> runBlocking(block: suspend CoroutineScope.() -> Result<T>): Result<T> = kotlinx.coroutines.runBlocking { block() }

    /** The block's value, or what it threw, as a [Result]; the thread waits for the block. */
    fun <T> runBlockingForResult(block: suspend CoroutineScope.() -> T): Result<T> =
        kotlinx.coroutines.runBlocking { runCatching { block() } }

    /** The block's value, or what it threw, as a [Result]. */
    fun <T> runCatchingOnMain(block: suspend CoroutineScope.() -> T): Result<T> =
        kotlinx.coroutines.runBlocking { runCatching { block() } }

    /** The block's value, or what it threw, as a [Result]. */
    fun <T> runSuspend(block: suspend CoroutineScope.() -> T): Result<T> =
        kotlinx.coroutines.runBlocking { runCatching { block() } }
}
