/*
 * Builds one client or controller object on each call, picking which kind by an integer case index
 * fixed at construction. A call to get reads eight dependencies from the eight injected providers
 * in positional order, casts each to the type that the chosen case expects, and passes them to a
 * constructor. The meaning of each provider slot therefore changes from case to case, and the
 * wiring must match that order. Cases 0, 2 and 6 build a NetworkClient, and cases 1, 3, 4, 5 and 7
 * build a MasterClient, each bound to a fixed environment. Any other index builds a
 * SlothController whose params come from the owner.
 */
package com.yandex.passport.internal.di.module

import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.ui.lang.LanguageProvider
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.UiLanguageProvider
import com.yandex.passport.internal.analytics.BackendReporter
import com.yandex.passport.internal.common.LanguageToCountry
import com.yandex.passport.internal.config.ConfigStorage
import com.yandex.passport.internal.credentials.CredentialsProvider
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.NetworkCallFactory
import com.yandex.passport.internal.network.client.MasterClient
import com.yandex.passport.internal.network.client.NetworkClient
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.sloth.AmEventReporter
import com.yandex.passport.sloth.SlothCoroutineScope
import com.yandex.passport.sloth.SlothController
import com.yandex.passport.sloth.SlothEventSender
import com.yandex.passport.sloth.command.CommandHandler
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.ui.SlothFailHandler
import com.yandex.passport.sloth.url.PreloadUrls
import com.yandex.passport.sloth.url.UrlDependencies
import com.yandex.passport.sloth.url.InitialUrlProvider as UrlProcessor
import javax.inject.Provider
import okhttp3.OkHttpClient
import requests.RequestCreator

/**
 * Provides the network and master clients for each environment, or the sloth controller,
 * depending on [caseIndex].
 */
class ModuleProvider(
    val owner: Any,
    val provider1: Provider<*>,
    val provider2: Provider<*>,
    val provider3: Provider<*>,
    val provider4: Provider<*>,
    val provider5: Provider<*>,
    val provider6: Provider<*>,
    val provider7: Provider<*>,
    val provider8: Provider<*>,
    val caseIndex: Int,
) : Provider<Any> {
    /**
     * Nothing is cached here: every call runs a constructor, so callers that need one shared
     * instance must scope this provider themselves. If a slot's provider yields an object of the
     * wrong type, the cast for that slot throws ClassCastException, and any provider read before
     * it has already run its own get.
     */
    override fun get(): Any {
        // The index decides both the product and the environment. 0 gives NetworkClient for
        // PRODUCTION, 1 gives MasterClient for PRODUCTION, 2 and 3 give the same pair for RC, 4
        // gives MasterClient for TEAM_PRODUCTION, 5 gives it for TEAM_TESTING, and 6 and 7 give
        // the pair for TESTING. Every other value, including negatives or 8, falls to the sloth
        // branch.
        return when (caseIndex) {
            0 -> {
                // The NetworkClient slot order is: 1 OkHttpClient, 2 BaseUrlDispatcher, 3
                // NetworkCallFactory, 4 BackendReporter, 5 AnalyticsHelper, 6 UiLanguageProvider,
                // 7 ApplicationDetailsProvider, 8 CredentialsProvider. Cases 2 and 6 repeat this
                // order exactly.
                val okHttpClient = provider1.get() as OkHttpClient
                val baseUrlDispatcher = provider2.get() as BaseUrlDispatcher
                val backendParser = provider3.get() as NetworkCallFactory
                val backendReporter = provider4.get() as BackendReporter
                val analyticsHelper = provider5.get() as AnalyticsHelper
                val contextUtils = provider6.get() as UiLanguageProvider
                val applicationDetailsProvider = provider7.get() as ApplicationDetailsProvider
                val masterCredentialsProvider = provider8.get() as CredentialsProvider
                // The cast result is not kept, so this line only checks that the owner is a
                // NetworkModule. It throws before any client is built if the owner is of another
                // type.
                owner as NetworkModule
                // The one environment value feeds both the RequestCreator and the credentials
                // lookup, so the request URLs and the credentials always target the same backend.
                val environment = Environment2.PRODUCTION
                // The credentials are looked up from the provider on every call rather than
                // captured once. A change inside the CredentialsProvider therefore shows up in the
                // next client built.
                NetworkClient(
                    okHttpClient,
                    RequestCreator(environment, baseUrlDispatcher),
                    masterCredentialsProvider.getDefaultCredentials(environment),
                    backendParser,
                    backendReporter,
                    analyticsHelper,
                    contextUtils,
                    applicationDetailsProvider,
                )
            }
            1 -> {
                // The MasterClient slot order differs from the NetworkClient one: 1
                // LanguageProvider, 2 AnalyticsHelper, 3 LanguageToCountry, 4 BaseUrlDispatcher, 5
                // ApplicationDetailsProvider, 6 CredentialsProvider, 7 ConfigStorage, 8
                // PassportProperties2. One set of eight providers cannot serve both kinds of case.
                val languageProvider = provider1.get() as LanguageProvider
                val analyticsHelper = provider2.get() as AnalyticsHelper
                val tldResolver = provider3.get() as LanguageToCountry
                val baseUrlDispatcher = provider4.get() as BaseUrlDispatcher
                val applicationDetailsProvider = provider5.get() as ApplicationDetailsProvider
                val masterCredentialsProvider = provider6.get() as CredentialsProvider
                val configStorage = provider7.get() as ConfigStorage
                val properties = provider8.get() as PassportProperties2
                owner as NetworkModule
                val environment = Environment2.PRODUCTION
                // The environment reaches MasterClient twice: it first selects the default
                // credentials, then goes in as its own argument. Both uses come from the same
                // local, so they cannot disagree.
                MasterClient(
                    masterCredentialsProvider.getDefaultCredentials(environment),
                    environment,
                    baseUrlDispatcher,
                    languageProvider,
                    analyticsHelper,
                    tldResolver,
                    applicationDetailsProvider,
                    configStorage,
                    properties,
                )
            }
            2 -> {
                val okHttpClient = provider1.get() as OkHttpClient
                val baseUrlDispatcher = provider2.get() as BaseUrlDispatcher
                val backendParser = provider3.get() as NetworkCallFactory
                val backendReporter = provider4.get() as BackendReporter
                val analyticsHelper = provider5.get() as AnalyticsHelper
                val contextUtils = provider6.get() as UiLanguageProvider
                val applicationDetailsProvider = provider7.get() as ApplicationDetailsProvider
                val masterCredentialsProvider = provider8.get() as CredentialsProvider
                owner as NetworkModule
                // This case matches case 0 except for the RC environment, which changes both the
                // RequestCreator and the credentials chosen.
                val environment = Environment2.RC
                NetworkClient(
                    okHttpClient,
                    RequestCreator(environment, baseUrlDispatcher),
                    masterCredentialsProvider.getDefaultCredentials(environment),
                    backendParser,
                    backendReporter,
                    analyticsHelper,
                    contextUtils,
                    applicationDetailsProvider,
                )
            }
            3 -> {
                val languageProvider = provider1.get() as LanguageProvider
                val analyticsHelper = provider2.get() as AnalyticsHelper
                val tldResolver = provider3.get() as LanguageToCountry
                val baseUrlDispatcher = provider4.get() as BaseUrlDispatcher
                val applicationDetailsProvider = provider5.get() as ApplicationDetailsProvider
                val masterCredentialsProvider = provider6.get() as CredentialsProvider
                val configStorage = provider7.get() as ConfigStorage
                val properties = provider8.get() as PassportProperties2
                owner as NetworkModule
                // This case matches case 1 except for RC. The same eight-slot MasterClient order
                // applies.
                val environment = Environment2.RC
                MasterClient(
                    masterCredentialsProvider.getDefaultCredentials(environment),
                    environment,
                    baseUrlDispatcher,
                    languageProvider,
                    analyticsHelper,
                    tldResolver,
                    applicationDetailsProvider,
                    configStorage,
                    properties,
                )
            }
            4 -> {
                val languageProvider = provider1.get() as LanguageProvider
                val analyticsHelper = provider2.get() as AnalyticsHelper
                val tldResolver = provider3.get() as LanguageToCountry
                val baseUrlDispatcher = provider4.get() as BaseUrlDispatcher
                val applicationDetailsProvider = provider5.get() as ApplicationDetailsProvider
                val masterCredentialsProvider = provider6.get() as CredentialsProvider
                val configStorage = provider7.get() as ConfigStorage
                val properties = provider8.get() as PassportProperties2
                owner as NetworkModule
                // The team environments appear only in MasterClient cases. No index here builds a
                // NetworkClient for TEAM_PRODUCTION or TEAM_TESTING.
                val environment = Environment2.TEAM_PRODUCTION
                MasterClient(
                    masterCredentialsProvider.getDefaultCredentials(environment),
                    environment,
                    baseUrlDispatcher,
                    languageProvider,
                    analyticsHelper,
                    tldResolver,
                    applicationDetailsProvider,
                    configStorage,
                    properties,
                )
            }
            5 -> {
                val languageProvider = provider1.get() as LanguageProvider
                val analyticsHelper = provider2.get() as AnalyticsHelper
                val tldResolver = provider3.get() as LanguageToCountry
                val baseUrlDispatcher = provider4.get() as BaseUrlDispatcher
                val applicationDetailsProvider = provider5.get() as ApplicationDetailsProvider
                val masterCredentialsProvider = provider6.get() as CredentialsProvider
                val configStorage = provider7.get() as ConfigStorage
                val properties = provider8.get() as PassportProperties2
                owner as NetworkModule
                // TEAM_TESTING uses the same MasterClient slot order. Only the environment passed
                // to the credentials lookup and the constructor differs from case 4.
                val environment = Environment2.TEAM_TESTING
                MasterClient(
                    masterCredentialsProvider.getDefaultCredentials(environment),
                    environment,
                    baseUrlDispatcher,
                    languageProvider,
                    analyticsHelper,
                    tldResolver,
                    applicationDetailsProvider,
                    configStorage,
                    properties,
                )
            }
            6 -> {
                val okHttpClient = provider1.get() as OkHttpClient
                val baseUrlDispatcher = provider2.get() as BaseUrlDispatcher
                val backendParser = provider3.get() as NetworkCallFactory
                val backendReporter = provider4.get() as BackendReporter
                val analyticsHelper = provider5.get() as AnalyticsHelper
                val contextUtils = provider6.get() as UiLanguageProvider
                val applicationDetailsProvider = provider7.get() as ApplicationDetailsProvider
                val masterCredentialsProvider = provider8.get() as CredentialsProvider
                owner as NetworkModule
                // The TESTING NetworkClient follows the case 0 slot order. Its RequestCreator and
                // credentials are both built for TESTING.
                val environment = Environment2.TESTING
                NetworkClient(
                    okHttpClient,
                    RequestCreator(environment, baseUrlDispatcher),
                    masterCredentialsProvider.getDefaultCredentials(environment),
                    backendParser,
                    backendReporter,
                    analyticsHelper,
                    contextUtils,
                    applicationDetailsProvider,
                )
            }
            7 -> {
                val languageProvider = provider1.get() as LanguageProvider
                val analyticsHelper = provider2.get() as AnalyticsHelper
                val tldResolver = provider3.get() as LanguageToCountry
                val baseUrlDispatcher = provider4.get() as BaseUrlDispatcher
                val applicationDetailsProvider = provider5.get() as ApplicationDetailsProvider
                val masterCredentialsProvider = provider6.get() as CredentialsProvider
                val configStorage = provider7.get() as ConfigStorage
                val properties = provider8.get() as PassportProperties2
                owner as NetworkModule
                // The TESTING MasterClient pairs with case 6, just as 1 pairs with 0 and 3 pairs
                // with 2.
                val environment = Environment2.TESTING
                MasterClient(
                    masterCredentialsProvider.getDefaultCredentials(environment),
                    environment,
                    baseUrlDispatcher,
                    languageProvider,
                    analyticsHelper,
                    tldResolver,
                    applicationDetailsProvider,
                    configStorage,
                    properties,
                )
            }
            else -> {
                // The owner is the provider of the SlothParams here rather than NetworkModule, so
                // this branch is only valid when the provider was built with such an owner; a
                // NetworkModule owner would throw ClassCastException.
                val slothParams = (owner as javax.inject.Provider<*>).get() as SlothParams
                // Unlike the numbered cases, the sloth branch casts each provider to Provider<*> before
                // calling get, so every provider passed for this branch must also implement Provider<*> or
                // the cast fails at the first call.
                val commandHandler = (provider1 as Provider<*>).get() as CommandHandler
                // The sloth slot order runs from 1 CommandHandler through 8 AmEventReporter, in
                // the same order as the SlothController constructor arguments after the params.
                val eventSender = (provider2 as Provider<*>).get() as SlothEventSender
                val urlDependencies = (provider3 as Provider<*>).get() as UrlDependencies
                val coroutineScope = (provider4 as Provider<*>).get() as SlothCoroutineScope
                // UrlProcessor is the import alias for InitialUrlProvider, so slot 5 must yield an
                // InitialUrlProvider instance.
                val urlProcessor = (provider5 as Provider<*>).get() as UrlProcessor
                val failHandler = (provider6 as Provider<*>).get() as SlothFailHandler
                val preloadUrls = (provider7 as Provider<*>).get() as PreloadUrls
                val amEventReporter = (provider8 as Provider<*>).get() as AmEventReporter
                // The params read from the owner go first, and the eight provider values follow in
                // slot order. Moving a provider to another slot needs a matching change here.
                SlothController(
                    slothParams,
                    commandHandler,
                    eventSender,
                    urlDependencies,
                    coroutineScope,
                    urlProcessor,
                    failHandler,
                    preloadUrls,
                    amEventReporter,
                )
            }
        }
    }
}
