/*
 * Adds an account from a mail login and password: a requester for the environment sends an
 * ExternalTokenAuthLambda request, parses the reply with parseMailishAuthResponse, and passes the
 * parsed value with notifyOthers to masterAccountImporter, tagged as mailishAuth.
 */
package com.yandex.passport.internal.account

import android.support.v4.media.c_2
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.common.AppIdentity
import com.yandex.passport.internal.network.client.parseMailishAuthResponse
import com.yandex.passport.internal.network.requester.ExternalTokenAuthLambda
import com.yandex.passport.internal.usecase.MasterAccountParams

/**
 * authCode may be null and is passed to the request unchanged; the import's result is returned as
 * is, not unwrapped.
 */
internal suspend fun mailishAuthLambda(
    dep: AccountLoader,
    environment: Environment,
    login: String,
    password: String,
    notifyOthers: Int,
    authCode: String?
) = dep.masterAccountImporter.execute(
    MasterAccountParams(
        environment,
        0L,
        dep.requesterFactory.create(environment).run {
            // notifyOthers is used twice: converted by c_2.a for the request and unconverted for
            // MasterAccountParams. As in extAuthLambda, the receiver of run supplies credentials,
            // analyticsHelper and appIdentity, and the request's last argument is a fixed 0.
            execute(
                requestCreator.create(
                    ExternalTokenAuthLambda(credentials.maskedId, credentials.maskedSecret, login,
                        c_2.a(
                            notifyOthers
                        ), password,
                        authCode, analyticsHelper
                            .buildAnalyticalData(
                                (appIdentity as AppIdentity).packageName,
                                appIdentity.appName
                            ),
                        0
                    )
                ), ::parseMailishAuthResponse
            )
        },
        notifyOthers,
        AnalyticsFromValue.mailishAuth
    )
)
