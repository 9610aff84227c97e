package dispatch

import platform.AndroidDispatcher

/**
 * Tells which log backend the app runs with. The app binds no other logging library, so it is
 * always the platform's.
 */
object DispatchProvider {
    @JvmStatic
    fun get(): DispatchProvider = this

    fun dispatcher(): Any = AndroidDispatcher
}
