package com.yandex.passport.internal.sso

object NoOpExceptionHandler : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        // The exception is deliberately ignored.
    }
}
