package com.yandex.passport.sloth

import com.yandex.passport.sloth.ui.FailState
import com.yandex.passport.sloth.ui.LoadingEvent
import com.yandex.passport.sloth.ui.LoadingState
import com.yandex.passport.sloth.ui.UiEvent
import com.yandex.passport.sloth.ui.UiState

/**
 * What the engine's screens hold of a running controller: the UI hands its events to [handle].
 */
internal class SlothActionHandler(val controller: SlothController) : UiState {

    /**
     * A page that failed goes to the controller's fail handler (fallback to native when asked); a retry
     * of a page that failed to load (an HTTP error, the renderer gone) provides the session's page again.
     */
    suspend fun handle(event: UiEvent) {
        when (event) {
            is FailState -> controller.uiEventProcessor.onFail(event.runInNative)
            is LoadingState, LoadingEvent.complete -> controller.initialUrlProvider.provide(controller.params.variant)
        }
    }
}
