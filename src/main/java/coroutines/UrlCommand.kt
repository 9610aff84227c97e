package coroutines

import kotlinx.coroutines.runBlocking

/** Runs a method's suspending work on the binder thread that asked for it, blocking until it ends. */
object UrlCommand {
    /** The block's value, or what it threw, as a [Result]. */
    fun <T> runCatchingSuspend(block: suspend () -> T): Result<T> = runBlocking { runCatching { block() } }

    /** The Result the block gives. */
    fun <T> runSuspendDeferred(block: suspend () -> Result<T>): Result<T> = runBlocking { block() }
}
