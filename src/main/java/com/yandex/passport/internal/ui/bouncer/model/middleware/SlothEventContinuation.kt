package com.yandex.passport.internal.ui.bouncer.model.middleware

/**
 * Suspends until the dispatcher stops emitting and sends each value to the collector as a
 * SlothState (type 2).
 */
internal suspend fun Dispatcher.runSlothEvents(slothSessionMiddleware: SlothSessionMiddleware) {
    this.collect(
        SlothEventCollector(
            type = 2,
            middleware = slothSessionMiddleware,
        )
    )
}
