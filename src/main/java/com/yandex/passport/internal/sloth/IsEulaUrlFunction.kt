package com.yandex.passport.internal.sloth

import com.yandex.passport.common.url.Url

/** Tells whether a page URL is one of the licence agreement's pages (WebAmEulaSupport.isEulaUrl). */
fun interface IsEulaUrlFunction {
    fun isEulaUrl(url: Url): Boolean
}
