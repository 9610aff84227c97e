package com.yandex.passport.sloth

import com.yandex.passport.internal.sloth.AuthDelegate
import com.yandex.passport.sloth.data.SlothParams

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
)
