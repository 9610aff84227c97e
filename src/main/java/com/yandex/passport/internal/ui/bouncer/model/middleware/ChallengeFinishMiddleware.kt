package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.ui.bouncer.model.BouncerPhaseImpl

internal class ChallengeFinishMiddleware : Middleware {

    /**
     * Captcha and SMS cancellation both go back to idle. Sending either challenge reloads the
     * account it was started for.
     */
    override fun wrap(actions: AuthFlow): FlowSource {
        return actions.mapNotNull {
            when (it) {
                BouncerAction.OnCaptchaCancelled -> BouncerPhaseImpl.idle
                is BouncerAction.OnCaptchaSend -> BouncerPhaseImpl.accountLoad(account = it.sourceParameters.user)
                is BouncerAction.OnSmsCancelled -> BouncerPhaseImpl.idle
                is BouncerAction.OnSmsSend -> BouncerPhaseImpl.accountLoad(account = it.sourceParameters.user)
                else -> null
            }
        }
    }
}
