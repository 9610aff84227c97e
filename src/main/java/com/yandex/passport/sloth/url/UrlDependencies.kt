/*
 * Gathers the params, base URL provider, URL checker, finish and error processors and event
 * reporter into one read-only holder, so they can be passed together as a single object.
 */
package com.yandex.passport.sloth.url

import com.yandex.passport.internal.sloth.BaseUrlProvider
import com.yandex.passport.sloth.AmEventReporter
import com.yandex.passport.sloth.ErrorProcessor
import com.yandex.passport.sloth.FinishProcessor
import com.yandex.passport.sloth.data.SlothParams

internal class UrlDependencies(
    val params: SlothParams,
    val baseUrlProvider: BaseUrlProvider,
    val urlChecker: UrlChecker,
    val finishProcessor: FinishProcessor,
    val errorProcessor: ErrorProcessor,
    val reporter: AmEventReporter
)
