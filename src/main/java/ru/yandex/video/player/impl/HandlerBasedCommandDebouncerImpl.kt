/*
 * Debounces commands on the main looper. Each new command cancels any pending one and is posted
 * after interval milliseconds, so in a burst only the last runs. An interval of 0 runs the command
 * at once on the caller's thread.
 */
package ru.yandex.video.player.impl

import android.os.Handler
import android.os.Looper
import ru.yandex.video.player.CommandDebouncer
import ru.yandex.video.player.impl.utils.runnable

class HandlerBasedCommandDebouncerImpl(
    private val interval: Long
) : CommandDebouncer {

    private val handler = Handler(Looper.getMainLooper())

    override fun runCommand(runnable: Runnable) {
        runCommandInternal(runnable)
    }

    override fun runCommand(block: () -> Unit) {
        runCommandInternal(runnable(block))
    }

    private fun runCommandInternal(runnable: Runnable) {
        if (interval == 0L) {
            runnable.run()
            return
        }
        // The handler is private to this instance, so clearing all its callbacks drops only
        // commands this debouncer posted.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(runnable, interval)
    }

    override fun clearCommandsQueue() {
        handler.removeCallbacksAndMessages(null)
    }
}
