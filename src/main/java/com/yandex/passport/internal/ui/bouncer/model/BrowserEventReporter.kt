/*
 * Works out which app would open a web address, reports whether opening it succeeded, and carries
 * a shared flow of events that BouncerStore exposes as storeEvents and turns back into wishes.
 * detectBrowserType asks the package manager for the default activity of a view intent on the URL
 * and turns its package name into a result. reportBrowserEvent takes such a result and sends
 * either a success event with that package name or a failure event. Both events carry the URL
 * without its query parameters.
 */
package com.yandex.passport.internal.ui.bouncer.model

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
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

internal class BrowserEventReporter(
    val additionalInfoSaver: AdditionalInfoSaver,
    val timeTracker: EventTimer,
    val context: Context,
    val reporter: AccountsFeatureReporter
) {

    /**
     * The flow has no replay and no extra buffer. An emit suspends until every subscriber has
     * taken the event, and an event emitted while nobody collects is dropped.
     */
    val events = MutableSharedFlow<Any>()

    /**
     * The browser that would open [url]: the package of the activity that takes its view intent, or
     * an error result when none does.
     */
    fun detectBrowserType(url: Url): BrowserResult {
        // MATCH_DEFAULT_ONLY keeps only activities that accept the default category. A URL that no
        // such activity handles gives null here, and so an ErrorResult.
        val packageName = context.packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, url.uri), PackageManager.MATCH_DEFAULT_ONLY)
            ?.activityInfo?.packageName
        return if (packageName == null) ErrorResult.INSTANCE else OpenedResult(packageName)
    }

    fun reportBrowserEvent(result: BrowserResult, url: Url) {
        // Only these two result kinds are handled, so any other BrowserResult sends no report.
        when (result) {
            is OpenedResult -> with(reporter) {
                // The opened result's target package name is sent as a string inside ClientUidParam.
                report(
                    OpenExternalUrlSuccessEvent,
                    ClientUidParam(result.targetPackageName.toString(), 11, false),
                    ReportPair(url.uriWithoutQueryParameters)
                )
            }
            is ErrorResult -> with(reporter) {
                report(
                    OpenExternalUrlFailedEvent,
                    ReportPair(url.uriWithoutQueryParameters)
                )
            }
        }
    }
}
