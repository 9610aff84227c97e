/*
 * Builds a controller session from the given params, starts it in the caller's coroutine context
 * and relays its command and result events into the wishes and events flows. The returned action
 * handler is the UI state the caller shows. session is lateinit, so reading it before perform
 * throws, and each perform call replaces it with a new controller.
 */
package com.yandex.passport.internal.ui.sloth.authsdk

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.sloth.SlothController
import com.yandex.passport.sloth.SlothEffect
import com.yandex.passport.sloth.SlothMessage
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration
import com.yandex.passport.sloth.ui.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import slothcomponent.SlothControllerBuilder

internal class AuthSdkSlothViewModel : ViewModel(), CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    lateinit var session: SlothController

    /**
     * With replay of 1, a collector that subscribes after an emission still gets the latest value.
     */
    val wishes: MutableSharedFlow<SlothEffect> = MutableSharedFlow(replay = 1)
    val events: MutableSharedFlow<SlothMessage> = MutableSharedFlow(replay = 1)

    suspend fun perform(params: SlothParams): UiState {
        val di: PassportProcessGlobalComponent = PassportDi.getPassportProcessGlobalComponent()

        session = SlothControllerBuilder().apply {

            setParams(params)
            setPerformConfiguration(SlothPerformConfiguration(listOf(di.slothStandalonePerformConfiguration.primarySlothPerformBinder)))
            setDependencies(di.slothDependenciesFactory.createDependencies())

        }.build().create()

        // the session and its collectors run in the caller's context
        val callerContext = kotlin.coroutines.coroutineContext
        session.start(callerContext)

        // When the caller's context holds a Job, this relay becomes its child and is cancelled
        // with it.
        CoroutineScope(callerContext).launch {
            session.eventSender.commandEvents.collect { wishes.emit(it) }
        }

        CoroutineScope(callerContext).launch {
            session.eventSender.resultEvents.collect { events.emit(it) }
        }

        return session.actionHandler
    }


}
