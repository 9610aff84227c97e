package com.yandex.passport.internal.ui.sloth.menu

import Dc.J_2
import Eb.c_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.challenge.delete.DeleteUserMenuHandler
import com.yandex.passport.sloth.SlothController
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration
import com.yandex.passport.sloth.ui.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class UserMenuViewModel : ViewModel(), CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    val wishes: MutableSharedFlow<SlothMode.Request.Wish> = MutableSharedFlow(replay = 1)
    val events: MutableSharedFlow<SlothMode.Response.Event> = MutableSharedFlow(replay = 1)
    /**
     * No replay: results emitted before anyone collects are dropped.
     */
    val results: MutableSharedFlow<StandaloneSlothResult> = MutableSharedFlow()

    suspend fun perform(params: SlothParams): UiState {
        val di: PassportProcessGlobalComponent = PassportDi.getPassportProcessGlobalComponent()
        val slothController: SlothController = c_2().apply {
            a_4 = params
            b = J_2.M(di.slothUserMenuPerformConfiguration.userMenuSlothPerformBinder)
                .let(::SlothPerformConfiguration)
            c = di.slothDependenciesFactory.create()

        }.z().a()

        // the session and its collectors run in the caller's context
        val callerContext = kotlin.coroutines.coroutineContext
        val eventFlow = di.userMenuEventSender.flow

        // The sender flow is subscribed before the controller starts, so results it emits during
        // startup are caught.
        CoroutineScope(callerContext).launch {
            eventFlow.collect {
                when (it) {
                    is SlothMode.Response.Event.Result -> results.emit(it.result)
                    is SlothMode.Response.Event.Wish -> wishes.emit(it.wish)
                }
            }
        }

        // Starting after the sender collector but before the bus forwarders.
        slothController.start(callerContext)

        CoroutineScope(callerContext).launch {
            slothController.eventBus.wishes.collect { wishes.emit(it) }
        }

        CoroutineScope(callerContext).launch {
            slothController.eventBus.events.collect { events.emit(it) }
        }

        // When the caller's job ends, for any reason, the handler runs against this controller;
        // with no Job in the context nothing is registered.
        callerContext[Job]?.invokeOnCompletion(DeleteUserMenuHandler(slothController, 1))
        return slothController.actionHandler
    }
}
