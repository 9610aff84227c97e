/*
 * Adds an account from external mail-server credentials. A requester for the environment sends one
 * ExtAuthRequest built from the client credentials, app-derived analytics data and every IMAP and
 * SMTP field of ExtAuthCredits. The reply is parsed with parseMailishAuthResponseExt, and the
 * parsed value goes to masterAccountImporter in the slot that accountResultLambda fills with a
 * MasterToken, tagged with AnalyticsFromValue.extAuth.
 */
package com.yandex.passport.internal.account

import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.ExtAuthCredits
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.common.AppIdentity
import com.yandex.passport.internal.network.client.parseMailishAuthResponseExt
import com.yandex.passport.internal.network.requester.ExtAuthRequest
import com.yandex.passport.internal.usecase.MasterAccountParams

/**
 * The result of execute is returned without getOrThrow, so callers handle the outcome themselves;
 * the fixed 11 sits where accountUpdateLambda passes its caller's notifyOthers.
 */
internal suspend fun extAuthLambda(
    dep: AccountLoader,
    environment: Environment,
    extAuthCredits: ExtAuthCredits
) = dep.masterAccountImporter.execute(
    MasterAccountParams(
        environment,
        0L,
        dep.requesterFactory.create(environment).run {
            // Inside run the receiver is the created requester, so credentials, analyticsHelper
            // and appIdentity resolve on it; the cast to AppIdentity throws ClassCastException for
            // any other type and, once passed, smart-casts the following appIdentity.appName.
            execute(
                requestCreator.create(
                    ExtAuthRequest(
                        credentials.maskedId,
                        credentials.maskedSecret,
                        analyticsHelper
                            .buildAnalyticalData(
                                (appIdentity as AppIdentity).packageName,
                                appIdentity.appName
                            ),
                        extAuthCredits.imapLogin,
                        extAuthCredits.imapPassword,
                        extAuthCredits.imapHost,
                        extAuthCredits.imapPort,
                        extAuthCredits.imapSsl,
                        extAuthCredits.smtpLogin,
                        extAuthCredits.smtpPassword,
                        extAuthCredits.smtpHost,
                        extAuthCredits.smtpPort,
                        extAuthCredits.smtpSsl,
                        extAuthCredits.email
                    )
                ),
                ::parseMailishAuthResponseExt
            )
        },
        11,
        AnalyticsFromValue.extAuth
    )
)
