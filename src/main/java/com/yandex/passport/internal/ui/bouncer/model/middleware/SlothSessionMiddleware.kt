package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BrowserEventReporter
import com.yandex.passport.internal.ui.bouncer.model.ShowSloth
import com.yandex.passport.internal.ui.bouncer.model.SlothState
import com.yandex.passport.internal.ui.bouncer.model.StartSloth
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import mvi.ActionMiddleware

/**
 * Starts a sloth session per sloth start and shows it: the session runs in the caller's context,
 * and the sloth screen gets its params and the session's action handler.
 */
internal class SlothSessionMiddleware(
    private val slothSessionFactory: SlothSessionFactory,
    private val bouncerEvents: BrowserEventReporter,
) : ActionMiddleware<BouncerAction> {
    override fun process(actions: Vd.V_2<BouncerAction>): Vd.i_2<BouncerAction> =
        actions.filterIsInstance<StartSloth>().map { action ->
            val sloth = slothSessionFactory.createSloth(action.slothParams)
            sloth.start(coroutineContext)
            ShowSloth(SlothState(params = action.slothParams, interactor = sloth.actionHandler))
        }
}
