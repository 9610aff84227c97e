/*
 * Builds by hand the graph of SDK objects that account tests need, with every host URL pointing at
 * one StubServer so that network calls stay local. Fields initialize top to bottom, and later ones
 * use earlier ones: reporting and storage first, then the account manager helper, repository and
 * retriever, then network plumbing, and finally the updater and saver that signIn uses. The
 * internal factory methods build new request and use-case objects on each call from those shared
 * fields. announcements collects the reason value of each announcement the updater makes.
 */
package com.yandex.passport.internal.core.accounts

import android.accounts.AccountManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.yandex.passport.common.Clock
import com.yandex.passport.common.Clock2
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl
import com.yandex.passport.common.coroutine.CoroutineScopeProvider
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.common.ui.lang.LanguageProvider
import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.analytics.AnalyticsReason
import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper
import com.yandex.passport.internal.core.announcing.AccountsChangesAnnouncer
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.FlagsSource
import com.yandex.passport.internal.flags.experiments.ExperimentsProvider
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.AppIdStorage
import com.yandex.passport.internal.report.CommonReportParams
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.MetricaEventReporter
import com.yandex.passport.internal.report.reporters.AuthEventReporter
import com.yandex.passport.internal.report.reporters.ClientErrorReporter
import com.yandex.passport.internal.report.reporters.NetworkResultReporter
import com.yandex.passport.internal.storage.AccountStorage
import io.appmetrica.analytics.IReporterYandex
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import okhttp3.OkHttpClient
import requests.RequestCreator
import stubs.server.StubServer

/** The SDK's core parts joined by hand as its process-wide component joins them, against a stand-in host. */
class SdkCore(server: StubServer) {
    /**
     * Every component built here receives this one application context.
     */
    val context = ApplicationProvider.getApplicationContext<Context>()
    val dispatchers = CoroutineDispatchersImpl()
    /**
     * A single analytics reporter feeds both the metrica-based EventReporter and the
     * AnalyticsTrackerWrapper instances below.
     */
    val analytics = IReporterYandex()
    /**
     * The updater's announcer below fills this list. Tests clear it before the step they check.
     */
    val announcements = mutableListOf<String>()
    /**
     * The language is fixed to English, so report parameters built from it do not depend on the
     * machine's locale.
     */
    private val language = object : LanguageProvider {
        override val lang = "en"
        override val defaultLocale: Locale = Locale.ENGLISH
    }
    private val common = CommonReportParams(language)
    /**
     * Experiments are read from a private preferences file named exp. The other FlagRepository
     * instances in this class open the same file.
     */
    val feature = FeatureFlags(FlagRepository(FlagsSource(), ExperimentsProvider(context.getSharedPreferences("exp", 0))))
    val reporter = EventReporter(MetricaEventReporter(common, analytics), common, feature)
    val authReporter = AuthEventReporter(reporter, feature)
    /**
     * The name is fully qualified because the report package's EventReporter is imported under the
     * same simple name; this is the analytics one.
     */
    val eventReporter = com.yandex.passport.internal.analytics.EventReporter(AnalyticsTrackerWrapper(analytics))
    val accountStorage = AccountStorage(context)
    /**
     * This helper is the account store over the system AccountManager. The repository, saver,
     * updater and several use cases below all go through it.
     */
    val helper = AndroidAccountManagerHelper(
        AccountManager.get(context), MasterTokenEncrypter(context), context, eventReporter,
        ClientErrorReporter(reporter, feature), accountStorage, Clock2(), object : AppIdStorage {
            override suspend fun addAppId(s: String?) = Unit
            override suspend fun removeAppIds(s: String?) = Unit
            override suspend fun isAppAbsent(s: String?) = false
        },
    )
    val repository = AccountsRepository(helper)
    val retriever = AccountProvider2(repository) {}
    /**
     * Every URL kind resolves to the stub's URL, whatever environment, client id, language or uid
     * is passed.
     */
    val hosts = object : BaseUrlDispatcher {
        override fun getOAuthUrl(environment: Environment2, clientId: String) = server.url()
        override fun getMobileProxyUrl(environment: Environment2) = server.url()
        override fun getPassportUrl(environment: Environment2, language: String?) = server.url()
        override fun getCloseWebviewUrl(environment: Environment2, uid: Long?) = server.url()
        override fun getAmUrl(environment: Environment2, uid: Long?) = server.url()
    }
    /**
     * Work launched on the global scope is GlobalScope, so it is not cancelled when a test ends.
     */
    val scopes = object : CoroutineScopeProvider { override val global = GlobalScope }
    val query = CommonBackendQuery(AnalyticalIdentifiersProvider(context, scopes, dispatchers), com.yandex.passport.internal.common.AppIdentity(context, com.yandex.passport.internal.properties.PassportProperties2(context.packageName, "1.0", emptyMap())), Clock())
    /**
     * All backend requests share this call, which is handed the io dispatcher and a fresh
     * OkHttpClient.
     */
    val call = ErrorCheckingCall(dispatchers.io, BaseOkHttpUseCase(dispatchers, OkHttpClient()))
    val networkReporter = NetworkResultReporter(reporter, feature)
    val requests = BaseUrlRequestFactory(hosts)
    /**
     * The announcer only records the reason's value; the broadcast-and-SSO flag is ignored.
     */
    val updater = AccountsUpdater(helper, object : AccountsChangesAnnouncer {
        override fun announce(reason: AnalyticsReason, shouldSentInBroadcastAndToSso: Boolean) {
            announcements += reason.value
        }
    }, eventReporter, revokeMasterToken(), authReporter)
    val saver = AccountsSaver(updater, repository, eventReporter)

    /**
     * The master token revocation as the component builds it (ComponentProvider 25), over the stub,
     * with the team environment's client ("id"/"secret").
     */
    internal fun revokeMasterToken(): com.yandex.passport.internal.usecase.RevokeMasterTokenUseCase {
        // Only TEAM_PRODUCTION has a client configured. signIn stores accounts in that
        // environment, which is what lets revocation find credentials for them.
        val credentials = com.yandex.passport.internal.credentials.CredentialsProvider(com.yandex.passport.internal.properties.PassportProperties2(
            context.packageName, "1.0", mapOf(Environment2.TEAM_PRODUCTION to com.yandex.passport.internal.credentials.Credentials3("id", "secret"))))
        // The provider builds its product from these suppliers on get(), and the result is cast. A
        // product of another type fails with ClassCastException.
        val request = com.yandex.passport.internal.badges.ComponentProvider(
            { dispatchers }, { call }, { networkReporter },
            { com.yandex.passport.internal.network.backend.requests.CustomizableRequestFactory(requests, query) }, 25,
        ).get() as com.yandex.passport.internal.network.backend.requests.TransformingRequest
        // Master credentials are looked up per account through the helper, using the same
        // credentials provider the use case receives.
        return com.yandex.passport.internal.usecase.RevokeMasterTokenUseCase(
            dispatchers, request, com.yandex.passport.internal.usecase.TryGetMasterCredentialsByAccountUseCase(dispatchers, credentials, helper),
            credentials, authReporter,
        )
    }

    /** The push unsubscribe request as the component builds it (ComponentProvider 24), over the stub. */
    internal fun pushUnsubscribe() = com.yandex.passport.internal.network.backend.requests.ProfileRequest(
        dispatchers, call, networkReporter, com.yandex.passport.internal.network.backend.requests.ProfileRequestFactory(requests, query),
    )

    /** The push subscription manager as the component builds it, over the stub's push routes (no push token). */
    internal fun pushSubscriptions(): com.yandex.passport.internal.push.PushSubscriptionManager {
        // These properties carry no clients.
        val properties = com.yandex.passport.internal.properties.PassportProperties2(context.packageName, "1.0", emptyMap())
        val database = com.yandex.passport.internal.database.DatabaseHelper(context)
        val manager = com.yandex.passport.internal.push.GreatAgainPushSubscriptionManager(
            properties, com.yandex.passport.internal.push.PushToken(accountStorage, pushUnsubscribe()) { null }, retriever,
            com.yandex.passport.internal.database.GcmSubscriptionReader(database), database,
            com.yandex.passport.internal.network.backend.requests.PushSubscribeRequest(
                dispatchers, call, networkReporter, com.yandex.passport.internal.network.backend.requests.PushSubscribeRequest.Factory(requests, query),
            ),
        )
        // The updater's lambda returns the manager built above, so every request it makes gets
        // that same instance.
        return com.yandex.passport.internal.push.PushSubscriptionManager(
            context, properties, com.yandex.passport.common.permission.PermissionManager(context),
            FlagRepository(FlagsSource(), ExperimentsProvider(context.getSharedPreferences("exp", 0))),
            com.yandex.passport.internal.push.PushDependencies(
                context, scopes, dispatchers, com.yandex.passport.internal.push.PushSubscriptionUpdater(dispatchers, accountStorage) { manager },
            ),
        )
    }

    /** The master token rotation as the component builds it, over the stub's token request. */
    internal fun rotation() = com.yandex.passport.internal.rotation.MasterTokenRotationUseCase(
        dispatchers,
        com.yandex.passport.internal.usecase.GetMasterAccountUseCase(
            dispatchers, com.yandex.passport.internal.properties.PassportProperties2(context.packageName, "1.0", emptyMap()),
            com.yandex.passport.internal.network.backend.requests.TransformedRequest(
                dispatchers, call, networkReporter, com.yandex.passport.internal.network.backend.requests.TransformedRequestFactory(requests, query),
            ),
        ),
        com.yandex.passport.internal.report.reporters.AccountEventReporter(reporter, feature),
        com.yandex.passport.internal.rotation.QuarantineMasterTokenStorage(context, com.yandex.passport.internal.report.reporters.AccountEventReporter(reporter, feature)),
        com.yandex.passport.internal.credentials.CredentialsProvider(com.yandex.passport.internal.properties.PassportProperties2(context.packageName, "1.0", emptyMap())),
    )

    /** The user-info use case of the sign-in flows: account info by master token over the stub, with rotation. */
    internal fun megaUserInfo() = com.yandex.passport.internal.usecase.GetMegaUserInfoUseCase(
        dispatchers,
        com.yandex.passport.internal.usecase.GetAccountInfoUseCase(
            dispatchers,
            com.yandex.passport.internal.network.backend.requests.UsingMasterTokenRequest2(
                dispatchers, call, networkReporter, com.yandex.passport.internal.network.backend.requests.ClockAwareResponseParser(Clock()),
                com.yandex.passport.internal.network.backend.requests.DisableAuthResultTransformer(),
                com.yandex.passport.internal.network.backend.requests.RequestFactory5(requests, query),
                com.yandex.passport.internal.usecase.UsingMasterTokenRequestUseCase(dispatchers),
            ),
            retriever, FlagRepository(FlagsSource(), ExperimentsProvider(context.getSharedPreferences("exp", 0))), rotation(),
        ),
        authReporter, com.yandex.passport.internal.database.DatabaseHelper(context), language,
    )

    /** The backend client chooser as the component builds it: the team environment's client ("id"/"secret") on the stub. */
    internal fun clientChooser(): com.yandex.passport.internal.network.client.ClientChooser {
        // These client-less properties feed only the locale helper and the app identity; the
        // client pair comes from Credentials3 below.
        val properties = com.yandex.passport.internal.properties.PassportProperties2(context.packageName, "1.0", emptyMap())
        // Only this environment gets a network client, and the second map passed to ClientChooser
        // is empty.
        val environment = Environment2.TEAM_PRODUCTION
        return com.yandex.passport.internal.network.client.ClientChooser(
            mapOf(
                environment to com.yandex.passport.internal.network.client.NetworkClient(
                    OkHttpClient(), RequestCreator(environment, hosts), com.yandex.passport.internal.credentials.Credentials3("id", "secret"),
                    com.yandex.passport.internal.network.NetworkCallFactory(AnalyticsTrackerWrapper(analytics), Clock(), authReporter), null,
                    com.yandex.passport.common.analytics.AnalyticsHelper(context, AnalyticalIdentifiersProvider(context, scopes, dispatchers), null, null),
                    com.yandex.passport.internal.UiLanguageProvider(context, com.yandex.passport.internal.helper.LocaleHelper(properties)),
                    com.yandex.passport.internal.common.AppIdentity(context, properties),
                )
            ),
            emptyMap(),
        )
    }

    /** The login controller as the component builds it, with [properties]' clients, over the stub. */
    internal fun accountLoader(properties: com.yandex.passport.internal.properties.PassportProperties2): com.yandex.passport.internal.account.AccountLoader {
        // This is a local English provider, matching the class's private one.
        val language = object : LanguageProvider {
            override val lang = "en"
            override val defaultLocale: Locale = Locale.ENGLISH
        }
        val database = com.yandex.passport.internal.database.DatabaseHelper(context)
        // megaUserInfo() is called twice here, so the controller and SaveMasterAccountUseCase each
        // get their own use-case chain, including separate rotation objects.
        return com.yandex.passport.internal.account.AccountLoader(
            clientChooser(), saver, properties, database, authReporter,
            com.yandex.passport.internal.network.NetworkCallFactory(AnalyticsTrackerWrapper(analytics), Clock(), authReporter),
            com.yandex.passport.internal.usecase.authorize.AuthorizeByPasswordUseCase(
                dispatchers,
                com.yandex.passport.internal.usecase.SaveAccountUseCase(dispatchers, saver, database, authReporter),
                com.yandex.passport.internal.network.backend.requests.TrackIdRequest(
                    dispatchers, call, networkReporter, com.yandex.passport.internal.network.backend.requests.TrackIdResultTransformer(),
                    com.yandex.passport.internal.network.backend.requests.TrackIdRequestFactory(requests, query),
                    com.yandex.passport.internal.report.reporters.UidEventReporter(reporter, feature),
                ),
                properties,
            ),
            megaUserInfo(),
            com.yandex.passport.internal.usecase.SuggestedLanguageUseCase(
                dispatchers, language,
                com.yandex.passport.internal.network.backend.requests.JsonBackendRequest(
                    dispatchers, call, networkReporter, com.yandex.passport.internal.network.backend.requests.JsonBackendRequestFactory(requests, query),
                ),
                com.yandex.passport.internal.report.reporters.DisabledFeatureReporter(reporter, feature),
            ),
            com.yandex.passport.internal.usecase.SaveMasterAccountUseCase(dispatchers, megaUserInfo(), saver),
        )
    }

    /** Signs an account in as the sign-in flows do: stores it with its master token and user info. */
    fun signIn(uid: Long, masterToken: String, name: String = "user$uid", aliasType: Int = 1): AccountInfo = saver.save(
        AccountInfo(
            Uid2.create(Environment2.TEAM_PRODUCTION, uid), android.accounts.Account(name, AndroidAccountManagerHelper.accountType),
            MasterToken(masterToken), UserInfo.createFromBody("""{"uid":$uid,"display_name":"User $uid","primary_alias_type":$aliasType}""", null),
        )
    )
}
