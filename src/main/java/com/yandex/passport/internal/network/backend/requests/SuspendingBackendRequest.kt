package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.network.backend.BackendRequest

internal class SuspendingBackendRequest : BackendRequest {

    /**
     * Callers must expect this to throw on every invocation, whatever the params.
     */
    override suspend operator fun invoke(params: Any?): Any? {
        // No request can be built here; the call always fails.
        throw NullPointerException()
    }
}
