package com.yandex.passport.sloth

import com.yandex.passport.sloth.ui.FailState
import com.yandex.passport.sloth.ui.UiEvent
import com.yandex.passport.sloth.ui.UiState

/**
 * What the engine's screens hold of a running controller: the UI hands its events to [handle].
 */
internal class SlothActionHandler(val controller: SlothController) : UiState {

    /** A page that failed goes to the controller's fail handler (fallback to native when asked). */
    suspend fun handle(event: UiEvent) {
        if (event is FailState) {
            controller.uiEventProcessor.onFail(event.runInNative)
        }
    }
}
