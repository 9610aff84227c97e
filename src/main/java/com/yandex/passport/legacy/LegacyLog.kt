package com.yandex.passport.legacy

import app.logging.PassportLog

/** The older log calls of the SDK: debug, warning and error lines through PassportLog. */
object LegacyLog {
    @JvmStatic
    fun d(message: String) = PassportLog.log(3, null, message, null)

    @JvmStatic
    fun log(message: String) = d(message)

    @JvmStatic
    fun debug(message: String) = d(message)

    @JvmStatic
    fun warn(message: String) = PassportLog.log(5, null, message, null)

    @JvmStatic
    fun error(message: String, throwable: Throwable?) = PassportLog.log(6, null, message, throwable)
}
