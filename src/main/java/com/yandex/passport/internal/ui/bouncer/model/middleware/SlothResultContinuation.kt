package com.yandex.passport.internal.ui.bouncer.model.middleware

/**
 * Suspends until the dispatcher stops emitting and sends each value to the collector as a
 * SlothMessage (type 1).
 */
internal suspend fun Dispatcher.runSlothResults(slothSessionMiddleware: SlothSessionMiddleware) {
    this.collect(
        SlothEventCollector(
            type = 1,
            middleware = slothSessionMiddleware,
        )
    )
}
