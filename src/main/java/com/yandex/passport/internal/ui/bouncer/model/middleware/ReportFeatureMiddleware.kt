package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.api.exception.ErrorsException
import com.yandex.passport.internal.report.reporters.ReporterFeatureGate
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerState
import com.yandex.passport.internal.ui.bouncer.model.CancelAction
import com.yandex.passport.internal.ui.bouncer.model.ClientTokenRequired
import com.yandex.passport.internal.ui.bouncer.model.ExceptionResult
import com.yandex.passport.internal.ui.bouncer.model.FinishWithOpenUrl
import com.yandex.passport.internal.ui.bouncer.model.FinishWithResult
import com.yandex.passport.internal.ui.bouncer.model.OnResultAction
import com.yandex.passport.internal.ui.bouncer.model.OpenUrlResult
import com.yandex.passport.internal.ui.bouncer.model.ReportToHostErrors
import com.yandex.passport.internal.ui.bouncer.model.SuccessResult
import com.yandex.passport.internal.ui.bouncer.model.ProcessEventAction
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import mvi.StateMiddleware

/**
 * Processes the bouncer's process events (written from its callers: the component builds it on the
 * phone-binding reporter, in the actors' process-event place): the sloth's sign-in goes on to its
 * client token (as the fallback screen's does), the sloth's errors and its link to open are the
 * bouncer's result, and any other event means the screen was left without an account (a cancel),
 * so the bouncer ends as cancelled (as after an account's deletion). The
 * phone confirmation's cancel is reported where the wish is mapped (BouncerStore.mapWish), with the
 * reporter the store holds.
 */
internal class ReportFeatureMiddleware(
    @Suppress("unused") reporter: ReporterFeatureGate,
) : StateMiddleware<BouncerAction, BouncerState> {

    override fun process(actions: Vd.V_2<BouncerAction>, state: Vd.W_2<BouncerState>): Vd.l_2<BouncerAction> =
        actions.filterIsInstance<ProcessEventAction>().map {
            when (val event = it.event) {
                is FinishWithResult -> ClientTokenRequired(
                    SuccessResult(event.account, null, event.loginAction, null, event.additionalActionResponse, event.phoneNumber)
                )
                is ReportToHostErrors -> OnResultAction(ExceptionResult(ErrorsException.from(event.errors)))
                is FinishWithOpenUrl -> OnResultAction(OpenUrlResult(event.url, event.purpose))
                else -> CancelAction.instance
            }
        }
}
