package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.ui.bouncer.BouncerRenderer
import com.yandex.passport.internal.ui.bouncer.model.middleware.BouncerMiddlewares
import com.yandex.passport.internal.ui.bouncer.model.middleware.BouncerMiddlewares2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Основной стор. Содержит [state].
 */
internal class BouncerStore(
    private val reducer: LoadingStateFactory,
    private val actors: BouncerMiddlewares,
    private val middlewares: BouncerMiddlewares2,
    private val wishMapper: ReporterHolder,
    private val events: BrowserEventReporter
) {

    /**
     * The initial state shows the INITIAL screen with both flags off.
     */
    val state = MutableStateFlow(BouncerState(LoadingState(false, false), BouncerScreen.INITIAL, null, null, 1, null))
    /**
     * tryEmit succeeds while up to five wishes are waiting and fails beyond that.
     */
    val wishes = MutableSharedFlow<BouncerAction>(extraBufferCapacity = 5)
    val storeEvents = events.events

    /**
     * StateFlow collection never ends, so this only stops by cancellation. Equal consecutive
     * states are rendered once.
     */
    suspend fun renderStates(renderer: BouncerRenderer): Nothing {
        state.collect { renderer.render(it) }
    }

}
