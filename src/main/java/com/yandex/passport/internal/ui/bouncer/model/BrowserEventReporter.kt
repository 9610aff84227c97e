package com.yandex.passport.internal.ui.bouncer.model

import android.content.Context
import com.yandex.passport.common.url.Url
import com.yandex.passport.internal.report.ClientUidParam
import com.yandex.passport.internal.report.EventTimer
import com.yandex.passport.internal.report.OpenExternalUrlFailedEvent
import com.yandex.passport.internal.report.OpenExternalUrlSuccessEvent
import com.yandex.passport.internal.report.ReportPair
import com.yandex.passport.internal.report.reporters.AccountsFeatureReporter
import com.yandex.passport.internal.ui.browser.BrowserResult
import com.yandex.passport.internal.ui.browser.ErrorResult
import com.yandex.passport.internal.ui.browser.SuccessResult as OpenedResult
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Reports the outcome of opening a URL in the browser.
 */
internal class BrowserEventReporter(
    val additionalInfoSaver: AdditionalInfoSaver,
    val timeTracker: EventTimer,
    val context: Context,
    val reporter: AccountsFeatureReporter
) {

    /**
     * With no replay or buffer, emit waits for every subscriber and drops events sent while nobody
     * collects.
     */
    val events = MutableSharedFlow<Any>()

    /**
     * Only the URL without its query parameters is reported.
     */
    fun reportBrowserEvent(result: BrowserResult, url: Url) {
        when (result) {
            is OpenedResult -> with(reporter) {
                // The opened result's target package name is sent as a string inside ClientUidParam.
                report(
                    OpenExternalUrlSuccessEvent,
                    ClientUidParam(result.targetPackageName.toString(), 11, false),
                    ReportPair(url.uriWithoutQueryParameters)
                )
            }
            // A failure has no value, so only the URL is reported.
            is ErrorResult -> with(reporter) {
                report(
                    OpenExternalUrlFailedEvent,
                    ReportPair(url.uriWithoutQueryParameters)
                )
            }
        }
    }
}
