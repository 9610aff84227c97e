package com.yandex.passport.internal.di.module

import android.content.Context
import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper
import com.yandex.passport.internal.analytics.BackendReporter
import com.yandex.passport.internal.network.requester.AccountRequester
import com.yandex.passport.internal.sloth.webauthn.WebAuthN
import okhttp3.OkHttpClient

/**
 * Builds one of several services from a single provider; [caseIndex] selects which one.
 */
class AnalyticsServiceFactory(
    val module: NetworkModule,
    val contextProvider: javax.inject.Provider<*>,
    val caseIndex: Int
) : javax.inject.Provider<Any> {

    /**
     * Each case reads the single provider as a different type, so contextProvider must supply the
     * type matching caseIndex; the name fits only the last case.
     */
    override fun `get`(): Any {
        return when (caseIndex) {
            0 -> BackendReporter(contextProvider.get() as AnalyticsTrackerWrapper)
            1 -> AccountRequester(contextProvider.get() as OkHttpClient)
            else -> {
                val applicationContext = contextProvider.get() as Context
                // The device's WebAuthN client: the stand-in, whichever of Play Services or the
                // fallback the device would use.
                WebAuthN(applicationContext)
            }
        }
    }
}
