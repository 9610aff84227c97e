package com.yandex.passport.sloth.url

import com.yandex.passport.internal.sloth.BaseUrlProvider
import com.yandex.passport.internal.sloth.SlothAuthUseCases
import com.yandex.passport.sloth.data.PayUrl
import com.yandex.passport.sloth.data.SlothKeyed
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.data.UserMenu
import com.yandex.passport.sloth.ui.SlothFailHandler
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The page a session opens with: a pay URL opens itself, the user menu the current account's
 * authorization URL back to the account pages (the host's user-menu URL use case; without it the
 * session fails as the current auth's), an OAuth client's variant the account's authorization URL
 * to the client's authorize page (the scope URL; failing likewise), every other variant the account
 * pages of the session's environment. The web view loads each page [url] gives, the same one again on a retry.
 */
internal class InitialUrlProvider(
    private val params: SlothParams,
    private val baseUrlProvider: BaseUrlProvider,
    private val urlProvider: SlothAuthUseCases,
    private val failHandler: SlothFailHandler,
) {
    val url = MutableSharedFlow<String>(replay = 1)

    suspend fun provide(variant: Any) {
        val accountPages = baseUrlProvider.getBaseUrl(params.environment, null)
        url.emit(when (variant) {
            is PayUrl -> variant.url
            is UserMenu -> urlProvider.getUserMenuUrl(params.environment, accountPages).getOrElse { return failHandler.onFail(true) }
            is SlothKeyed -> urlProvider.getScopeUrl(variant).getOrNull() ?: return failHandler.onFail(true)
            else -> accountPages
        })
    }
}
