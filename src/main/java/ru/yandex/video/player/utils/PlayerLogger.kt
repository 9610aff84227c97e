package ru.yandex.video.player.utils

/** Where the player's parts log: per level, with a tag, the method and a message with format values. */
interface PlayerLogger {
    fun verbose(tag: String, method: String?, message: Any?, vararg values: Any?)
    fun debug(tag: String, method: String?, message: Any?, vararg values: Any?)
    fun info(tag: String, method: String?, message: Any?, vararg values: Any?)
    fun warning(tag: String, method: String?, message: Any?, throwable: Throwable?, vararg values: Any?)
    fun error(tag: String, method: String?, message: Any?, throwable: Throwable?, vararg values: Any?)
}
