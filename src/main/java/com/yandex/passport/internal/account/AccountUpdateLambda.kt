/*
 * Signs in with an email and password: a requester for the environment obtains a master token, and
 * masterAccountImporter then imports it with the caller's notifyOthers and analytics value.
 */
package com.yandex.passport.internal.account

import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.usecase.MasterAccountParams

/**
 * The token request runs while the parameters are built, so before the import starts; the import's
 * result is returned as is, not unwrapped.
 */
internal suspend fun accountUpdateLambda(
    dep: AccountLoader,
    environment: Environment,
    email: String,
    password: String,
    notifyOthers: Int,
    analytics: AnalyticsFromValue
) = dep.masterAccountImporter.execute(
    MasterAccountParams(
        environment,
        0L,
        dep.requesterFactory.create(environment).obtainMasterToken(email, password),
        notifyOthers,
        analytics
    )
)
