package com.yandex.passport.internal.ui.common.web

import com.yandex.passport.common.url.Url

/** A page the web view screen opens. */
interface WebCase {
    val url: Url
}
