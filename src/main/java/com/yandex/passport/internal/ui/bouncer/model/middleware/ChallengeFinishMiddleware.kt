package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.ChallengeFinished
import com.yandex.passport.internal.ui.bouncer.model.Route
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import mvi.ActionMiddleware

/**
 * A passed challenge lets the bouncer go on: its parameters are routed again.
 */
internal class ChallengeFinishMiddleware : ActionMiddleware<BouncerAction> {
    override fun process(actions: Vd.V_2<BouncerAction>): Vd.i_2<BouncerAction> =
        actions.filterIsInstance<ChallengeFinished>().map { Route(it.bouncerParameters) }
}
