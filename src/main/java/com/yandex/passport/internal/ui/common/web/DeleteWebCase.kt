package com.yandex.passport.internal.ui.common.web

import com.yandex.passport.common.url.Url

/**
 * The account deletion page: [url] opens it, and the page is done once the web view reaches a URL
 * starting with [successPrefix] (the return path it was given).
 */
class DeleteWebCase(override val url: Url, val successPrefix: String) : WebCase {
    val options = WebCaseOptions()

    /** Completed once the page is done (see [WebCaseOutcome]). */
    val experiments = WebCaseOutcome()
}

/** The options a web case is opened with. */
class WebCaseOptions {
    val items: MutableList<Any> = mutableListOf()
}

/** The deletion page's option. */
object DeleteWebCaseItem
