/*
 * Imports a master token the caller already holds as a master account through the loader's
 * accountImporter, passing zero for both numeric parameters.
 */
package com.yandex.passport.internal.account

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.usecase.MasterAccountParams

/**
 * Unlike the other account lambdas, this one unwraps the importer's result with getOrThrow rather
 * than returning it as is.
 */
internal suspend fun accountResultLambda(
    dep: AccountLoader,
    environment: Environment,
    m: MasterToken,
    analyticsEventReporter: AnalyticsFromValue
) = dep.accountImporter.execute(
    MasterAccountParams(
        environment,
        0L,
        m,
        0,
        analyticsEventReporter
    )
).getOrThrow()
