package com.yandex.passport.sloth.url

import com.yandex.passport.internal.sloth.BaseUrlProvider
import com.yandex.passport.sloth.data.PayUrl
import com.yandex.passport.sloth.data.SlothParams
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The page a session opens with: a pay URL opens itself, every other variant the account pages
 * of the session's environment. The web view loads what [url] holds.
 */
internal class InitialUrlProvider(
    private val params: SlothParams,
    private val baseUrlProvider: BaseUrlProvider,
) {
    val url = MutableStateFlow<String?>(null)

    fun provide(variant: Any): String {
        val page = when (variant) {
            is PayUrl -> variant.url
            else -> baseUrlProvider.getBaseUrl(params.environment, null)
        }
        url.value = page
        return page
    }
}
