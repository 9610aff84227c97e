package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BrowserEventReporter
import com.yandex.passport.internal.ui.bouncer.model.ShowSloth
import com.yandex.passport.internal.ui.bouncer.model.SlothState
import com.yandex.passport.internal.ui.bouncer.model.StartSloth
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import mvi.ActionMiddleware

/**
 * Starts a sloth session per sloth start and shows it: the session runs in the caller's context,
 * its effects, results and states go to the bouncer's events (SlothEventCollector), and the sloth screen gets its params and the session's action handler.
 */
internal class SlothSessionMiddleware(
    private val slothSessionFactory: SlothSessionFactory,
    val bouncerEvents: BrowserEventReporter,
) : ActionMiddleware<BouncerAction> {
    override fun process(actions: Vd.V_2<BouncerAction>): Vd.i_2<BouncerAction> =
        actions.filterIsInstance<StartSloth>().map { action ->
            val sloth = slothSessionFactory.createSloth(action.slothParams)
            sloth.start(coroutineContext)
            // The session's command requests, results and states reach the bouncer's events, each
            // through its own collector on the caller's context.
            CoroutineScope(coroutineContext).launch { sloth.eventSender.commandEvents.collect(SlothEventCollector(this@SlothSessionMiddleware, 0)) }
            CoroutineScope(coroutineContext).launch { sloth.eventSender.resultEvents.collect(SlothEventCollector(this@SlothSessionMiddleware, 1)) }
            CoroutineScope(coroutineContext).launch { sloth.eventSender.uiEvents.collect(SlothEventCollector(this@SlothSessionMiddleware, 2)) }
            ShowSloth(SlothState(params = action.slothParams, interactor = sloth.actionHandler))
        }
}
