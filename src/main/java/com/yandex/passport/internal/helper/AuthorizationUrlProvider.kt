/*
 * Turns a stored account into browser URIs that carry its session, and runs backend calls that
 * edit or read the account's profile. Every public method except authorizeByXToken first looks the
 * account up by uid through accountsRetriever and throws AccountNotFoundException when it is
 * absent. It then picks endpoints or a client config by the uid's environment. getProfileUrl goes
 * through resolveAuthUri, and both it and getAuthorizationUri call authorizeByXToken, whose track
 * id and host become the final URI. updatePersonProfile needs two requests in a fixed order: the
 * first returns a track id, and the second sends the profile on that track before the account is
 * synchronized.
 */
package com.yandex.passport.internal.helper

import android.net.Uri
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.api.exception.PassportRuntimeException
import com.yandex.passport.common.Clock2
import com.yandex.passport.common.exception.PassportCommonException
import com.yandex.passport.common.url.Url
import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.UiLanguageProvider
import com.yandex.passport.internal.common.AppIdentity
import com.yandex.passport.internal.common.LanguageToCountry
import com.yandex.passport.internal.core.accounts.AccountFilter
import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.entities.PersonProfile
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.network.backend.requests.Push2faCodeRequest
import com.yandex.passport.internal.network.backend.requests.TrackStatusResult
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.network.client.ClientConfig
import com.yandex.passport.internal.network.client.ClientEndpoints
import com.yandex.passport.internal.network.client.TrackWithUidResponseParser
import com.yandex.passport.internal.network.client.VoidResponseParser
import com.yandex.passport.internal.network.client.readBackendJson
import com.yandex.passport.internal.network.exception.ApiException
import com.yandex.passport.internal.network.requester.AuthorizedRequestLambda
import com.yandex.passport.internal.properties.AuthorizationUrlProperties
import com.yandex.passport.internal.properties.AuthorizationUrlPropertiesBuilder
import com.yandex.passport.internal.report.ByMasterTokenStarted
import com.yandex.passport.internal.report.ClientUidParam
import com.yandex.passport.internal.report.GetAuthorizationUrlErrorEvent
import com.yandex.passport.internal.report.GetAuthorizationUrlStartedEvent
import com.yandex.passport.internal.report.ReportPair
import com.yandex.passport.internal.report.ReportParam
import com.yandex.passport.internal.report.ReportValueParam
import com.yandex.passport.internal.report.StatsReportParam
import com.yandex.passport.internal.report.reporters.ExternalAnalyticsReporter
import com.yandex.passport.internal.report.reporters.NetworkFeatureReporter
import com.yandex.passport.internal.report.reporters.UidEventReporter
import com.yandex.passport.internal.storage.AccountStorage
import coroutines.UrlCommand
import com.yandex.passport.common.network.FormRequestBuilder
import com.yandex.passport.api.Gender
import org.json.JSONException
import java.util.concurrent.TimeUnit
import java.io.IOException

/**
 * Keeps no mutable fields of its own: each call reads the account list fresh from
 * accountsRetriever and the network setup from clientChooser.
 */
class AuthorizationUrlProvider(
    val accountsRetriever: AccountProvider2,
    val clientChooser: ClientChooser,
    val accountSynchronizer: AccountFilter,
    val preferencesStorage: AccountStorage,
    private val clock: Clock2,
    private val contextUtils: UiLanguageProvider,
    private val authorizeByXTokenRequest: Push2faCodeRequest,
    val userInfoReporter: NetworkFeatureReporter,
    private val getAuthorizationUrlReporter: ExternalAnalyticsReporter,
    private val authorizationReporter: UidEventReporter,
) {
    /**
     * Builds the return URL "<frontendBaseUrl>/profile?lite=1&sourceapp=<packageName>" and lets
     * resolveAuthUri authorize the account. The browser therefore opens the profile page already
     * signed in.
     */
    fun getProfileUrl(uid: Uid2): Uri {
        val endpoints: ClientEndpoints = clientChooser.getEndpoints(uid.environment)
        // The tld only matters when the returned track has no host; in that case resolveAuthUri
        // passes it to getUriForUid.
        val tld = LanguageToCountry.getCountryCode(contextUtils.uiLocale)
        val builder = AuthorizationUrlPropertiesBuilder()
        builder.uid = Uid2.copy(uid)
        builder.returnUrl = Url.parse(endpoints.frontendBaseUrl).buildUpon()
            .appendEncodedPath("profile")
            .appendQueryParameter("lite", "1")
            .appendQueryParameter("sourceapp", (endpoints.appIdentity as AppIdentity).packageName)
            .toString()
        builder.tld = tld
        return resolveAuthUri(builder.build())
    }

    /**
     * Runs authorizeByXTokenRequest through UrlCommand.runBlocking and returns its track on
     * success. A start event is reported before the request. Afterwards either the track id or the
     * error message is reported for the same uid pair, so each call leaves one outcome report.
     */
    fun authorizeByXToken(
        accountInfo: AccountInfo,
        returnUrl: String?,
        yandexUid: String?,
    ): TrackStatusResult {
        val clientUid = accountInfo.uidValue
        val uid = accountInfo.uid
        authorizationReporter.reportEvent(ByMasterTokenStarted, StatsReportParam(uid), ReportValueParam(clientUid))
        val result: Result<TrackStatusResult> = UrlCommand.runBlocking {
            authorizeByXTokenRequest.dispatch(accountInfo, returnUrl, yandexUid)
        }
        // exceptionOrNull is null only for a successful Result, so getOrThrow below cannot throw.
        val error = result.exceptionOrNull()
        if (error == null) {
            val trackStatusResult: TrackStatusResult = result.getOrThrow()
            authorizationReporter.reportUidTrackId(clientUid, uid, trackStatusResult.trackId)

            return trackStatusResult
        }
        // error.message.toString() turns a null message into the text "null" instead of failing.
        authorizationReporter.reportUidTrack(clientUid, uid, error.message.toString())
        // Passport, I/O, missing-account, JSON and API exceptions are rethrown unchanged so
        // callers can tell them apart. The when has no else branch, so any other error falls
        // through to the wrapping below.
        when (error) {
            is PassportCommonException, is IOException, is AccountNotFoundException,
            is JSONException,
                -> throw error

            is ApiException -> throw error
        }

        // Any other failure is wrapped before it reaches the caller
        throw PassportRuntimeException(error)
    }

    /**
     * Creates an authorization URI for the account with the given uid.
     */
    @Throws(AccountNotFoundException::class, ApiException::class)
    fun getAuthorizationUri(uid: Uid2, returnUrl: String?): Uri {
        // Unlike resolveAuthUri, this sends no yandexuid and reports no analytics events. It also
        // treats a missing host as a backend error instead of falling back to a uid-based URI.
        val accountInfo: AccountInfo = accountsRetriever.fetchAccount().findByUid(uid)
            ?: throw AccountNotFoundException(uid)

        val authUrlResult: TrackStatusResult = authorizeByXToken(
            accountInfo = accountInfo,
            returnUrl = returnUrl,
            yandexUid = null
        )

        // A null host ends the call with ApiException code 0, so the URI below is only built from
        // a track that names its host.
        val host = authUrlResult.host ?: throw ApiException("authUrlResult.host == null", 0)

        val endpoints: ClientEndpoints = clientChooser.getEndpoints(uid.environment)
        accountInfo.uidValue
        return endpoints.getUriForTrack(authUrlResult.trackId, host)
    }

    /**
     * Reports a start event, authorizes the account, then picks the URI form from the returned
     * host. A null or blank host, for example "  ", falls back to getUriForUid with the
     * properties' tld. Any other host goes to getUriForTrack.
     */
    fun resolveAuthUri(properties: AuthorizationUrlProperties): Uri {
        val uid = properties.uid
        val clientUid = uid.value
        val analyticalReporter = getAuthorizationUrlReporter
        // The uid is sent as text, and the caller's analyticsParams entries are appended after it,
        // so the start and error events carry the same fields.
        val startParams = arrayListOf<ReportParam>(ReportPair(clientUid.toString(), 3))
        ExternalAnalyticsReporter.putMapEntries(startParams, properties.analyticsParams)
        analyticalReporter.reportEvent(GetAuthorizationUrlStartedEvent, *startParams.toTypedArray())
        try {
            val accountInfo: AccountInfo = accountsRetriever.fetchAccount().findByUid(uid)
                ?: throw AccountNotFoundException(uid)
            // The yandexuid entry of analyticsParams is forwarded to the request; when the key is
            // missing, the map lookup passes null.
            val authUrlResult: TrackStatusResult = authorizeByXToken(
                accountInfo = accountInfo,
                returnUrl = properties.returnUrl,
                yandexUid = properties.analyticsParams["yandexuid"]
            )
            val endpoints: ClientEndpoints = clientChooser.getEndpoints(uid.environment)
            val host = authUrlResult.host
            val trackId = authUrlResult.trackId
            val authUri =
                if (host == null || host.isNullOrBlank()) {
                    endpoints.getUriForUid(accountInfo.uidValue, authUrlResult.trackId, properties.tld)
                } else {
                    accountInfo.uidValue
                    endpoints.getUriForTrack(trackId, host)
                }
            // External analytics are reported only after the URI is built, so a failed call never
            // produces this report.
            analyticalReporter.reportExternalAnalytics(clientUid.toString(), trackId, properties.analyticsParams)
            return authUri
        } catch (e: Exception) {
            // Any Exception, including the AccountNotFoundException thrown above, is reported with
            // its message and then rethrown unchanged, so callers see the original type.
            val errorParams = arrayListOf<ReportParam>(
                ReportPair(clientUid.toString(), 3),
                ClientUidParam(e.message.toString(), 21)
            )
            ExternalAnalyticsReporter.putMapEntries(errorParams, properties.analyticsParams)
            analyticalReporter.reportEvent(GetAuthorizationUrlErrorEvent, *errorParams.toTypedArray())
            throw e
        }
    }

    /**
     * @param uid uid for which request is made
     * @param personProfile Person profile to set
     */
    @Throws(AccountNotFoundException::class)
    fun updatePersonProfile(uid: Uid2, personProfile: PersonProfile) {
        val info = accountsRetriever.fetchAccount().findByUid(uid) ?: throw AccountNotFoundException(uid)
        val environment = info.uid.environment
        val config: ClientConfig = clientChooser.getConfig(environment)
        val masterToken = info.masterToken.getNonNullValue()
        val appIdentity: AppIdentity = config.appIdentity as AppIdentity
        val packageName = appIdentity.packageName
        val appName = appIdentity.appName
        val analyticalData: Map<String, String> = config.analyticsHelper.buildAnalyticalData(packageName, appName)
        val requester = config.requestCreator
        // The first request, authorized with the master token, yields the track id that the
        // profile form below must carry, so the two requests cannot be reordered.
        val trackId: String = config.executeRequest(
            requester.create(AuthorizedRequestLambda(masterToken, 0, analyticalData)),
            TrackWithUidResponseParser,
        )
        config.executeRequest(
            requester.create { personProfileForm(it as FormRequestBuilder, info.masterToken.getNonNullValue(), personProfile, trackId) },
            VoidResponseParser,
        )
        // Synchronization runs only after both requests return; an exception from either of them
        // skips it.
        accountSynchronizer.synchronize(info.androidAccount, true)
    }

    /** The account's short user info, as the backend answers it for the account's master token. */
    @Throws(AccountNotFoundException::class)
    fun getUserInfo(uid: Uid2): UserInfo {
        val info = accountsRetriever.fetchAccount().findByUid(uid) ?: throw AccountNotFoundException(uid)
        val config: ClientConfig = clientChooser.getConfig(info.uid.environment)
        val appIdentity = config.appIdentity as AppIdentity
        val analyticalData = config.analyticsHelper.buildAnalyticalData(appIdentity.packageName, appIdentity.appName)
        // Same authorized request as the track request in updatePersonProfile, but with 1 instead
        // of 0 as the second argument. The body is read as backend JSON and handed to
        // UserInfo.createFromBody as text.
        return config.executeRequest(
            config.requestCreator.create(AuthorizedRequestLambda(info.masterToken.getNonNullValue(), 1, analyticalData)),
        ) { response -> UserInfo.createFromBody(readBackendJson(response).toString(), null) }
    }

    /** The profile change request: the fields of [personProfile] sent on [trackId], authorized by the master token. */
    private fun personProfileForm(builder: FormRequestBuilder, masterToken: String, personProfile: PersonProfile, trackId: String) {
        builder.setPath("/1/bundle/account/person/")
        // The master token travels in the Ya-Consumer-Authorization header as an OAuth credential,
        // not as a form field.
        builder.addHeader("Ya-Consumer-Authorization", "OAuth $masterToken")
        builder.addField("track_id", trackId)
        builder.addField("display_name", personProfile.displayName)
        builder.addField("firstname", personProfile.firstName)
        builder.addField("lastname", personProfile.lastName)
        builder.addField("birthday", personProfile.birthday)
        // Gender is sent as "m" or "f", and a null gender passes null to addField.
        builder.addField("gender", when (personProfile.gender) { Gender.MALE -> "m"; Gender.FEMALE -> "f"; null -> null })
    }

    companion object {
        /**
         * 24 hours in milliseconds: 24 × 3,600,000 = 86,400,000.
         */
        val TIMEOUT: Long = TimeUnit.HOURS.toMillis(24)
    }
}
