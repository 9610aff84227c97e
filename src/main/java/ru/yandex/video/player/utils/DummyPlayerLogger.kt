/*
 * Implements every PlayerLogger level as a no-op, so code that requires a logger runs without
 * output. Messages, throwables and format values are ignored, though callers still build them.
 */
package ru.yandex.video.player.utils

/** Logs nothing. */
class DummyPlayerLogger : PlayerLogger {
    override fun verbose(tag: String, method: String?, message: Any?, vararg values: Any?) = Unit
    override fun debug(tag: String, method: String?, message: Any?, vararg values: Any?) = Unit
    override fun info(tag: String, method: String?, message: Any?, vararg values: Any?) = Unit
    override fun warning(tag: String, method: String?, message: Any?, throwable: Throwable?, vararg values: Any?) = Unit
    override fun error(tag: String, method: String?, message: Any?, throwable: Throwable?, vararg values: Any?) = Unit
}
