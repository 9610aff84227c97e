package com.yandex.passport.internal.ui.sloth.authsdk

import Dc.J_2
import Eb.c_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.sloth.SlothController
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration
import com.yandex.passport.sloth.ui.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class AuthSdkSlothViewModel : ViewModel(), CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    /**
     * Assigned by perform; reading it before perform has run throws.
     */
    lateinit var session: SlothController

    /**
     * Replay of 1 lets a collector subscribing late still get the most recent wish or event.
     */
    val wishes: MutableSharedFlow<SlothMode.Request.Wish> = MutableSharedFlow(replay = 1)
    val events: MutableSharedFlow<SlothMode.Response.Event> = MutableSharedFlow(replay = 1)

    suspend fun perform(params: SlothParams): UiState {
        val di: PassportProcessGlobalComponent = PassportDi.getPassportProcessGlobalComponent()

        // Each call builds a fresh controller and replaces any earlier session.
        session = c_2().apply {

            a_4 = params
            b = SlothPerformConfiguration(J_2.M(di.slothStandalonePerformConfiguration.primarySlothPerformBinder))
            c = di.slothDependenciesFactory.create()

        }.z().a()

        // the session and its collectors run in the caller's context
        val callerContext = kotlin.coroutines.coroutineContext
        // The session starts before the forwarders subscribe, so anything emitted in between
        // reaches the replay-less path only if the bus itself replays.
        session.start(callerContext)

        // Forwarding lives in the caller's context, so it ends when the caller is cancelled, not
        // with viewModelScope.
        CoroutineScope(callerContext).launch {
            session.eventBus.wishes.collect { wishes.emit(it) }
        }

        CoroutineScope(callerContext).launch {
            session.eventBus.events.collect { events.emit(it) }
        }

        return session.actionHandler
    }


}
