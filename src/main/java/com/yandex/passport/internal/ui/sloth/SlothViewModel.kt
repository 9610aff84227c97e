/*
 * Builds a sloth controller from the given params and process-wide dependencies, starts it in the
 * caller's coroutine context, and mirrors its event streams into this view model's flows.
 * initSession must run before anything reads session, which is lateinit. Command events go to
 * resultEvents, and the controller's result events go to screenEvents.
 */
package com.yandex.passport.internal.ui.sloth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.sloth.SlothController
import com.yandex.passport.sloth.SlothEffect
import com.yandex.passport.sloth.SlothMessage
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration
import com.yandex.passport.sloth.ui.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import slothcomponent.SlothControllerBuilder
import kotlin.coroutines.CoroutineContext

internal class SlothViewModel : ViewModel(), CoroutineScope {
    private lateinit var session: SlothController
    /**
     * Both flows replay one event, so a collector that subscribes late still receives the last
     * value forwarded.
     */
    val resultEvents = MutableSharedFlow<SlothEffect>(replay = 1)
    val screenEvents = MutableSharedFlow<SlothMessage>(replay = 1)

    /**
     * Coroutines launched on the view model itself are cancelled when viewModelScope is cleared.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    suspend fun initSession(params: SlothParams): UiState {
        val passportProcessGlobalComponent = PassportDi.getPassportProcessGlobalComponent()

        session = SlothControllerBuilder().apply {
            setParams(params)
            setPerformConfiguration(
                SlothPerformConfiguration(listOf(passportProcessGlobalComponent.slothStandalonePerformConfiguration.primarySlothPerformBinder))
            )
            setDependencies(passportProcessGlobalComponent.slothDependenciesFactory.createDependencies())
        }.build().create()

        session.start(currentCoroutineContext())

        // Re-emit the session's flows into the replaying flows of this view model.
        val sessionEffects = session.eventSender.commandEvents
        // Each forwarder is launched as a child of the caller's job, so it stops when the caller
        // is cancelled and otherwise runs until the session's flow completes.
        CoroutineScope(currentCoroutineContext()).launch {
            sessionEffects.collect { resultEvents.emit(it) }
        }
        val sessionResults = session.eventSender.resultEvents
        CoroutineScope(currentCoroutineContext()).launch {
            sessionResults.collect { screenEvents.emit(it) }
        }

        // The controller's action handler is what the caller gets back as its UiState.
        return session.actionHandler
    }
}
