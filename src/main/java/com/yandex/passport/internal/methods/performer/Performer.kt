package com.yandex.passport.internal.methods.performer

/** Carries out one method request inside the SDK's process; failures come back in the Result. */
interface Performer<in R, out T> {
    fun perform(request: R): Result<T>
}
