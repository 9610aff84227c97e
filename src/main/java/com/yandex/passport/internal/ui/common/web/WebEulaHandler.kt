package com.yandex.passport.internal.ui.common.web

import com.yandex.passport.common.url.Url
import com.yandex.passport.internal.sloth.WebAmEulaSupport

/** Tells the web screen which links are licence pages (opened outside the web view). */
class WebEulaHandler internal constructor(private val eulaSupport: WebAmEulaSupport) {
    fun isEulaUrl(url: Url): Boolean = eulaSupport.isEulaUrl(url)
}
