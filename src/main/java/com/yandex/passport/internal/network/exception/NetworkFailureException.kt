package com.yandex.passport.internal.network.exception

/** A request that failed for the network (the HTTP call reports that as an IOException). */
typealias NetworkFailureException = java.io.IOException
