/*
 * Resolves web account-manager URLs for an account environment. It converts the environment to the
 * internal type and asks BaseUrlDispatcher for the matching base address.
 */
package com.yandex.passport.internal.sloth

import com.yandex.passport.common.account.AccountEnvironment
import com.yandex.passport.common.url.Url
import com.yandex.passport.internal.network.BaseUrlDispatcher
import mappers.toEnvironment
import urls.frontendIdUrl

internal class BaseUrlProvider (
    val baseUrlDispatcher: BaseUrlDispatcher
) {

    fun getBaseUrl(environment: AccountEnvironment, uid: Long?): String {
        val tm = environment.toEnvironment()
        return baseUrlDispatcher.getAmUrl(environment = tm, uid = uid)
    }

    fun getDeleteAccountUrl(environment: AccountEnvironment): Url {
        val uri = baseUrlDispatcher.frontendIdUrl(environment.toEnvironment())
            .toUri()
            .buildUpon()
            .appendEncodedPath("iframe")
            .appendEncodedPath("personal")
            .appendEncodedPath("delete-account")
            .build()
        return Url.from(uri)
    }
}
