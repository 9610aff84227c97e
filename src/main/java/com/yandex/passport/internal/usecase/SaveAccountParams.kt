/*
 * Inputs for SaveAccountUseCase: the environment, the server result to store, an optional account
 * name and the analytics origin, which also becomes the save reason.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.network.response.AccountWithUserInfo

/**
 * @property analyticsFromValue origin of saving an account for analytics purposes.
 */
internal data class SaveAccountParams(
    val environment: Environment,
    val result: AccountWithUserInfo,
    val overriddenAccountName: String? = null,
    val analyticsFromValue: AnalyticsFromValue
) {
    /**
     * The overridden account name is never printed; the text always shows null in its place.
     */
    override fun toString() = "Params(" +
            "environment=$environment, " +
            "result=$result, " +
            "overriddenAccountName=${null}, " +
            "analyticsFromValue=$analyticsFromValue)"
}
