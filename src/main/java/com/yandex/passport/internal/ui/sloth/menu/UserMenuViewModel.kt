/*
 * Builds a user-menu controller from params, starts it in the caller's coroutine context and
 * relays three sources into shared flows: the menu event sender's items go to results, the
 * controller's commands to wishes and its results to events. The controller is kept only inside
 * perform and is closed when the caller's Job completes. wishes and events replay their latest
 * value to late subscribers, while results replays nothing.
 */
package com.yandex.passport.internal.ui.sloth.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.sloth.performers.usermenu.FinisItem
import com.yandex.passport.sloth.SlothController
import com.yandex.passport.sloth.SlothEffect
import com.yandex.passport.sloth.SlothMessage
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration
import com.yandex.passport.sloth.ui.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import slothcomponent.SlothControllerBuilder

internal class UserMenuViewModel : ViewModel(), CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    val wishes: MutableSharedFlow<SlothEffect> = MutableSharedFlow(replay = 1)
    val events: MutableSharedFlow<SlothMessage> = MutableSharedFlow(replay = 1)
    /**
     * With no replay and no buffer, an item emitted while nobody collects is lost. With
     * subscribers present, emit suspends until each of them has taken the item.
     */
    val results: MutableSharedFlow<FinisItem> = MutableSharedFlow()

    suspend fun perform(params: SlothParams): UiState {
        val di: PassportProcessGlobalComponent = PassportDi.getPassportProcessGlobalComponent()
        val slothController: SlothController = SlothControllerBuilder().apply {
            setParams(params)
            setPerformConfiguration(listOf(di.slothUserMenuPerformConfiguration.userMenuSlothPerformBinder)
                .let(::SlothPerformConfiguration))
            setDependencies(di.slothDependenciesFactory.createDependencies())

        }.build().create()

        // the session and its collectors run in the caller's context
        val callerContext = kotlin.coroutines.coroutineContext
        val eventFlow = di.userMenuEventSender.events

        // This relay is launched before start, so it is already set up when the session begins.
        // The command and result relays are launched only after start.
        CoroutineScope(callerContext).launch {
            eventFlow.collect { results.emit(it) }
        }

        slothController.start(callerContext)

        // Like the other relays, this one is a child of the caller's Job when there is one, so it
        // ends when the caller is cancelled.
        CoroutineScope(callerContext).launch {
            slothController.eventSender.commandEvents.collect { wishes.emit(it) }
        }

        CoroutineScope(callerContext).launch {
            slothController.eventSender.resultEvents.collect { events.emit(it) }
        }

        // When the caller's job ends, for any reason, the controller is closed;
        // with no Job in the context nothing is registered.
        callerContext[Job]?.invokeOnCompletion { slothController.close() }
        return slothController.actionHandler
    }
}
