package urls

import com.yandex.passport.common.url.Url
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.network.BaseUrlDispatcher

/**
 * The web frontend of the sign-in service for an environment (its passport pages, e.g. the
 * account deletion pages): the passport URL, so the host setting that points it elsewhere applies.
 */
fun BaseUrlDispatcher.frontendUrl(environment: Environment2, uid: Long?): Url =
    Url(getPassportUrl(environment, null))

fun BaseUrlDispatcher.frontendIdUrl(environment: Environment2): Url = frontendUrl(environment, null)
