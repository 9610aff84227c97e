/*
 * Wraps one loading-state update as a no-argument function: each invoke launches a new coroutine
 * in scope that sends an event to the controller.
 */
package com.yandex.passport.sloth.ui.webview

import com.yandex.passport.sloth.SlothActionHandler
import com.yandex.passport.sloth.ui.LoadingEvent
import com.yandex.passport.sloth.ui.LoadingState
import com.yandex.passport.sloth.ui.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * controller must also be a SlothActionHandler, or the launched coroutine fails at the cast.
 */
class LaunchLambda(val scope: CoroutineScope, val controller: UiState, val kind: Int) : () -> Unit {

    override fun invoke() {
        // Kinds 0 and 1 both send LoadingState, and every other kind sends LoadingEvent.complete.
        when (kind) {
            0 -> scope.launch {
                (controller as SlothActionHandler).handle(
                    LoadingState()
                )
            }
            1 -> scope.launch {
                (controller as SlothActionHandler).handle(
                    LoadingState()
                )
            }
            else -> scope.launch {
                (controller as SlothActionHandler).handle(
                    LoadingEvent.complete
                )
            }

        }
    }

}
