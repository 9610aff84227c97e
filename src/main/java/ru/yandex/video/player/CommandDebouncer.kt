package ru.yandex.video.player

/** Runs commands, dropping those that a newer one replaces within its interval. */
interface CommandDebouncer {
    fun runCommand(runnable: Runnable)
    fun runCommand(block: () -> Unit)
    fun clearCommandsQueue()
}
