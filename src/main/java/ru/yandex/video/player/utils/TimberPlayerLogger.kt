/*
 * Routes player log calls to Timber: each level maps to the matching Timber call, tagged with the
 * given tag, and the method name is put in brackets before the message.
 */
package ru.yandex.video.player.utils

import timber.log.Timber

class TimberPlayerLogger : PlayerLogger {

    override fun verbose(tag: String, method: String?, message: Any?, vararg values: Any?) {
        // A null method or message appears as the text null; values are passed on as Timber format
        // arguments.
        Timber.tag(tag).v("[$method] $message", *values)
    }

    override fun debug(tag: String, method: String?, message: Any?, vararg values: Any?) {
        Timber.tag(tag).d("[$method] $message", *values)
    }

    override fun info(tag: String, method: String?, message: Any?, vararg values: Any?) {
        Timber.tag(tag).i("[$method] $message", *values)
    }

    override fun warning(
        tag: String, method: String?, message: Any?,
        throwable: Throwable?, vararg values: Any?
    ) {
        Timber.tag(tag).w(throwable, "[$method] $message", *values)
    }

    override fun error(
        tag: String, method: String?, message: Any?,
        throwable: Throwable?, vararg values: Any?
    ) {
        Timber.tag(tag).e(throwable, "[$method] $message", *values)
    }
}
