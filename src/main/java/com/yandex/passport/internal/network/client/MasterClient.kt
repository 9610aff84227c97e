package com.yandex.passport.internal.network.client

import android.net.Uri
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.ui.lang.LanguageProvider
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.common.LanguageToCountry
import com.yandex.passport.internal.config.ConfigStorage
import com.yandex.passport.internal.credentials.ClientCredentials
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.properties.PassportProperties2

/**
 * The frontend client of one environment: the web pages of the sign-in service (its passport host
 * in the UI language) that the SDK opens, and the links that sign a browser in by a track.
 */
class MasterClient internal constructor(
    val credentials: ClientCredentials,
    val environment: Environment2,
    val baseUrlDispatcher: BaseUrlDispatcher,
    val languageProvider: LanguageProvider,
    val analyticsHelper: AnalyticsHelper,
    val tldResolver: LanguageToCountry,
    val applicationDetailsProvider: ApplicationDetailsProvider,
    internal val configStorage: ConfigStorage,
    val properties: PassportProperties2,
) {
    /** The passport host of the environment, in the UI language. */
    val frontendBaseUrl: String
        get() = baseUrlDispatcher.getPassportUrl(environment, languageProvider.lang)

    /** The host application as the pages are told of it. */
    val appIdentity: ApplicationDetailsProvider get() = applicationDetailsProvider

    /** The link that signs a browser in by the track on the host the backend named. */
    fun getUriForTrack(trackId: String, host: String): Uri =
        Uri.parse(if (host.contains("://")) host else "https://$host").buildUpon()
            .appendEncodedPath("auth/session/")
            .appendQueryParameter("track_id", trackId)
            .build()

    /**
     * The link that signs a browser in by the track when the backend named no host: the
     * environment's passport host with the uid and the country domain.
     */
    fun getUriForUid(uid: Long, trackId: String, tld: String?): Uri =
        Uri.parse(frontendBaseUrl).buildUpon()
            .appendEncodedPath("auth/session/")
            .appendQueryParameter("track_id", trackId)
            .appendQueryParameter("uid", uid.toString())
            .apply { if (tld != null) appendQueryParameter("tld", tld) }
            .build()
}

/** The frontend client under the name the client chooser's factory uses. */
typealias FrontendClient = MasterClient

/** The frontend client under the name the authorization URL provider uses for its links. */
typealias ClientEndpoints = MasterClient
