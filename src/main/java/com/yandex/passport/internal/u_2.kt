package com.yandex.passport.internal

import android.content.Context
import io.appmetrica.analytics.IReporterYandex

/**
 * The SDK's set-up from the host application (AppComponent2 cases 3 and 47 call it before they
 * build the API object): it keeps the host's AppMetrica reporter for the SDK's own events.
 */
object u_2 {
    @Volatile
    var reporter: IReporterYandex? = null
        private set

    @JvmStatic
    fun c(context: Context, reporter: IReporterYandex) {
        this.reporter = reporter
    }
}
