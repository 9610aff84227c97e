package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.reporters.ReporterFeatureGate

internal class ShowLoginMiddleware(
    private val properties: PassportProperties2,
    private val flagsRepository: FlagRepository,
    private val reporter: ReporterFeatureGate
) : Middleware {

    /**
     * Only login-property fetch results produce output; every other action maps to null and is
     * dropped by mapNotNull.
     */
    override fun wrap(actions: AuthFlow): FlowSource {
        return actions.mapNotNull {
            // The feature flag is read again for each action, so a change takes effect on the next
            // action without rebuilding the middleware.
            val flag = properties.getFeature(PassportProperties.FeatureId.SHOW_LOGIN_IN_PROGRESS)
            when (it) {
                is BouncerAction.FailFetchingLoginProperties -> {
                    if (flag) {
                        ResultDataFilters.showLoginPassportResultData(me = it)
                    } else {
                        // With the flag off, a failed fetch becomes a PassportResult built from
                        // the device-security state and the error response.
                        val result: PassportResult = Tries.mapLeft(
                            t1 = it.deviceNotSecured, t2 = it.errorResponse
                        )
                        ResultDataFilters.showLoginResult(result = result, source = it.source)
                    }

                }

                is BouncerAction.SuccessFetchingLoginProperties -> {
                    if (flag) {
                        // Allowed account actions come from the flag repository only when the
                        // feature is on; the flag-off branch passes null instead.
                        val allowedAccountActions = flagsRepository.getFlagWithConfigAllowedAccountActions()
                        val result: PassportResult = Tries.mapRight(
                            t1 = it.navigator, t2 = allowedAccountActions
                        )

                        // An unfinished result here counts as a wrong state, so it is reported and
                        // an error is shown instead of a login result.
                        if (result.isFinished) {
                            ResultDataFilters.showLoginResult(result = result, source = it.source)
                        } else {
                            ResultDataFilters.showWrongStateError(me = it, reporter = reporter)
                        }
                    } else {
                        val result: PassportResult = Tries.mapRight(
                            t1 = it.navigator, t2 = null
                        )
                        ResultDataFilters.showLoginResult(result = result, source = it.source)
                    }
                }

                else -> null
            }
        }
    }
}
