package com.yandex.passport.internal.ui.bouncer.model.middleware

/**
 * Suspends until the dispatcher stops emitting and sends each value to the collector as a
 * SlothEffect (type 0).
 */
internal suspend fun Dispatcher.runSlothCommandRequests(slothSessionMiddleware: SlothSessionMiddleware) {
    this.collect(
        SlothEventCollector(
            type = 0,
            middleware = slothSessionMiddleware,
        )
    )
}
