package com.yandex.passport.internal.network.exception

/** The backend answered 304: what was asked for (with its eTag) has not changed since. */
object NotModifiedException : Exception("Not modified") {
    private fun readResolve(): Any = NotModifiedException
}
