package com.yandex.passport.sloth.url

import com.yandex.passport.common.ui.lang.LanguageProvider
import com.yandex.passport.internal.sloth.BaseUrlProvider
import com.yandex.passport.internal.sloth.SlothAnalyticsReporter
import com.yandex.passport.internal.sloth.SlothAuthUseCases
import com.yandex.passport.sloth.SlothConfig
import com.yandex.passport.sloth.SlothEventSender
import com.yandex.passport.sloth.SlothLazyHolder
import com.yandex.passport.sloth.data.SlothParams

/**
 * What the sloth page's URL is made from, as the account-manager module builds it
 * (AccountManagerModuleProvider, any id but 0): the session's params and the sloth's services.
 */
internal class SlothUrlProvider(
    val params: SlothParams,
    val slothAuthUseCases: SlothAuthUseCases,
    val languageProvider: LanguageProvider,
    val analyticsReporter: SlothAnalyticsReporter,
    val baseUrlProvider: BaseUrlProvider,
    val eventSender: SlothEventSender,
    val slothConfig: SlothConfig,
    val lazyHolder: SlothLazyHolder,
)
