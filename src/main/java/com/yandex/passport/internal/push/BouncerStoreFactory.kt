/*
 * Builds a BouncerStore from five untyped providers, casting each value to the store's parameter
 * type at its position. A binding of the wrong type shows up as a ClassCastException only when
 * get() runs.
 */
package com.yandex.passport.internal.push

import com.yandex.passport.internal.ui.bouncer.model.BouncerStore
import com.yandex.passport.internal.ui.bouncer.model.BrowserEventReporter
import com.yandex.passport.internal.ui.bouncer.model.LoadingStateFactory
import com.yandex.passport.internal.ui.bouncer.model.ReporterHolder
import com.yandex.passport.internal.ui.bouncer.model.middleware.BouncerMiddlewares
import com.yandex.passport.internal.ui.bouncer.model.middleware.BouncerMiddlewares2
import javax.inject.Provider

/** The bouncer component's factory for its store: reducer, actors, middlewares, wish mapper and events. */
internal class BouncerStoreFactory(
    private val reducer: Provider<*>,
    private val actors: Provider<*>,
    private val middlewares: Provider<*>,
    private val wishMapper: Provider<*>,
    private val events: Provider<*>,
) : Provider<BouncerStore> {

    /**
     * Each call resolves all five providers again and builds a new store. reducer becomes the
     * LoadingStateFactory and wishMapper the ReporterHolder, so order, not name, picks the slot.
     */
    override fun get() = BouncerStore(
        reducer.get() as LoadingStateFactory,
        actors.get() as BouncerMiddlewares,
        middlewares.get() as BouncerMiddlewares2,
        wishMapper.get() as ReporterHolder,
        events.get() as BrowserEventReporter,
    )
}
