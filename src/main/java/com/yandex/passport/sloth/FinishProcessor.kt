package com.yandex.passport.sloth

import android.webkit.CookieManager
import com.yandex.passport.common.url.Url
import com.yandex.passport.internal.account.ParcelableAccount
import com.yandex.passport.internal.sloth.AuthDelegate
import com.yandex.passport.sloth.data.SlothCookie
import com.yandex.passport.sloth.data.SlothKeyed
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.url.UrlCommands
import command.UrlCommand
import kotlinx.coroutines.launch

/**
 * Handles the page's finish step: holds what finishing needs (the cookie authorization, the web
 * view's cookies, the reporter, the event sender and the engine's scope).
 */
internal class FinishProcessor(
    val params: SlothParams,
    val authDelegate: AuthDelegate,
    val cookieManager: SlothLazyHolder,
    val reporter: AmEventReporter,
    val eventSender: SlothEventSender,
    val coroutineScope: SlothCoroutineScope
) {

    /**
     * A finish page reached with success (the URL handler's success step): the web session the page
     * left in the web view's cookies signs its account in, and the account (or the failure) goes out
     * as the session's result from the engine's scope (an OAuth client's page: its token, [parseToken]);
     * the page itself is not loaded.
     */
    fun handle(url: String): UrlCommand {
        // An OAuth client's page (the auth SDK's variant) finishes with the client's token in the URL.
        if (params.variant is SlothKeyed) {
            val uri = Url.toUri(url)
            coroutineScope.launch { parseToken(uri.fragment ?: uri.query.orEmpty()) }
            return UrlCommands.HANDLED
        }
        coroutineScope.launch {
            val cookies = (cookieManager.lazyValue.value as CookieManager?)?.getCookie(url)
            authDelegate.authorizeByCookie(SlothCookie(params.environment, url, cookies), null, null)
                .onSuccess { account ->
                    account as ParcelableAccount
                    eventSender.sendResult(SlothLoginResult(account, account.uid, 1, null))
                }
                .onFailure { eventSender.sendResult(SlothErrorResult(listOf(SlothError(it.message ?: it.toString())))) }
        }
        return UrlCommands.HANDLED
    }
}
