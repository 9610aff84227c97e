/*
 * Supplies network-side bindings by providerId. Ids 0 and 1 each build a NetworkClient, differing
 * only in the environment (PRIMARY or SECONDARY) passed to the request creator and to the
 * default-credentials lookup. Any other value builds a GetClientTokenUseCase. The first
 * constructor takes an explicit id. The second fixes it at 2 and takes module as a Provider, which
 * the use-case branch calls to obtain the DatabaseProvider. Each get resolves every source of its
 * branch and builds a fresh instance. The use-case branch expects different types in the same
 * slots, so sources must match the branch the id selects.
 */
package com.yandex.passport.internal.di.module

import requests.RequestCreator
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.UiLanguageProvider
import com.yandex.passport.internal.analytics.BackendReporter
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.credentials.CredentialsProvider
import com.yandex.passport.internal.database.AccountManagerDatabaseHelper
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.database.DatabaseProvider
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.NetworkCallFactory
import com.yandex.passport.internal.network.backend.requests.TransformedRequest
import com.yandex.passport.internal.network.client.NetworkClient
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.push.PushSubscriptionManager
import com.yandex.passport.internal.report.reporters.AuthEventReporter
import com.yandex.passport.internal.usecase.GetClientTokenUseCase
import javax.inject.Provider as DependencyProvider
import javax.inject.Provider
import okhttp3.OkHttpClient

/**
 * All nine source fields are read in every branch, but the types expected from them differ between
 * the client branches and the use-case branch.
 */
class NetworkModuleProvider : Provider<Any?> {
    val module: Any
    val okHttpClientSource: DependencyProvider<*>
    val baseUrlDispatcherSource: DependencyProvider<*>
    val backendParserSource: DependencyProvider<*>
    val backendReporterSource: DependencyProvider<*>
    val analyticsHelperSource: DependencyProvider<*>
    val contextUtilsSource: DependencyProvider<*>
    val propertiesSource: DependencyProvider<*>
    val applicationDetailsSource: DependencyProvider<*>
    val masterCredentialsSource: DependencyProvider<*>
    val providerId: Int

    /**
     * This constructor serves ids 0 and 1. Any other id leads to the use-case branch, which casts
     * module to Provider, so module would then have to be one.
     */
    constructor(
        module: NetworkModule,
        okHttpClientSource: DependencyProvider<*>,
        baseUrlDispatcherSource: DependencyProvider<*>,
        backendParserSource: DependencyProvider<*>,
        backendReporterSource: DependencyProvider<*>,
        analyticsHelperSource: DependencyProvider<*>,
        contextUtilsSource: DependencyProvider<*>,
        propertiesSource: DependencyProvider<*>,
        applicationDetailsSource: DependencyProvider<*>,
        masterCredentialsSource: DependencyProvider<*>,
        providerId: Int,
    ) {
        this.providerId = providerId
        this.module = module
        this.okHttpClientSource = okHttpClientSource
        this.baseUrlDispatcherSource = baseUrlDispatcherSource
        this.backendParserSource = backendParserSource
        this.backendReporterSource = backendReporterSource
        this.analyticsHelperSource = analyticsHelperSource
        this.contextUtilsSource = contextUtilsSource
        this.propertiesSource = propertiesSource
        this.applicationDetailsSource = applicationDetailsSource
        this.masterCredentialsSource = masterCredentialsSource
    }

    /**
     * Here module is the third parameter, after the first two sources, unlike in the first
     * constructor. Callers passing arguments by position must follow this order, or a source would
     * land in module.
     */
    constructor(
        okHttpClientSource: DependencyProvider<*>,
        baseUrlDispatcherSource: DependencyProvider<*>,
        module: Provider<*>,
        backendParserSource: DependencyProvider<*>,
        backendReporterSource: DependencyProvider<*>,
        analyticsHelperSource: DependencyProvider<*>,
        contextUtilsSource: DependencyProvider<*>,
        propertiesSource: DependencyProvider<*>,
        applicationDetailsSource: DependencyProvider<*>,
        masterCredentialsSource: DependencyProvider<*>,
    ) {
        this.providerId = 2
        this.okHttpClientSource = okHttpClientSource
        this.baseUrlDispatcherSource = baseUrlDispatcherSource
        this.module = module
        this.backendParserSource = backendParserSource
        this.backendReporterSource = backendReporterSource
        this.analyticsHelperSource = analyticsHelperSource
        this.contextUtilsSource = contextUtilsSource
        this.propertiesSource = propertiesSource
        this.applicationDetailsSource = applicationDetailsSource
        this.masterCredentialsSource = masterCredentialsSource
    }

    /**
     * Dispatches on providerId; 2, or any other unmatched value such as 9, reaches the use-case
     * branch.
     */
    override fun get(): Any? {
        when (this.providerId) {
            0 -> {
                val okHttpClient = okHttpClientSource.get() as OkHttpClient
                val baseUrl = baseUrlDispatcherSource.get() as BaseUrlDispatcher
                val parser = backendParserSource.get() as NetworkCallFactory
                val reporter = backendReporterSource.get() as BackendReporter
                val helper = analyticsHelperSource.get() as AnalyticsHelper
                val uiLanguageProvider = contextUtilsSource.get() as UiLanguageProvider
                val properties = propertiesSource.get() as PassportProperties2
                val applicationDetailsProvider = applicationDetailsSource.get() as ApplicationDetailsProvider
                val credentials = masterCredentialsSource.get() as CredentialsProvider
                // PRIMARY is fixed for this branch, and both RequestCreator and
                // getDefaultCredentials receive this same value, so a client's requests and
                // credentials target one environment.
                val environment = Environment2.PRIMARY
                // getDefaultCredentials runs on every get, so each new client is built with
                // credentials looked up at that moment for the chosen environment.
                return NetworkClient(okHttpClient,
                    RequestCreator(environment, baseUrl),
                    credentials.getDefaultCredentials(environment),
                    parser,
                    reporter,
                    helper,
                    uiLanguageProvider,
                    applicationDetailsProvider)
            }

            // Same wiring as branch 0 with SECONDARY substituted. Editing one client's arguments
            // without the other would make the two clients differ in more than their environment.
            1 -> {
                val okHttpClient = okHttpClientSource.get() as OkHttpClient
                val baseUrl = baseUrlDispatcherSource.get() as BaseUrlDispatcher
                val parser = backendParserSource.get() as NetworkCallFactory
                val reporter = backendReporterSource.get() as BackendReporter
                val helper = analyticsHelperSource.get() as AnalyticsHelper
                val uiLanguageProvider = contextUtilsSource.get() as UiLanguageProvider
                val properties = propertiesSource.get() as PassportProperties2
                val applicationDetailsProvider = applicationDetailsSource.get() as ApplicationDetailsProvider
                val credentials = masterCredentialsSource.get() as CredentialsProvider
                val environment = Environment2.SECONDARY
                return NetworkClient(okHttpClient,
                    RequestCreator(environment, baseUrl),
                    credentials.getDefaultCredentials(environment),
                    parser,
                    reporter,
                    helper,
                    uiLanguageProvider,
                    applicationDetailsProvider)
            }

            else -> {
                // In the use-case branch the slots are read by position: okHttpClientSource must
                // now yield CoroutineDispatchers and baseUrlDispatcherSource the properties, and
                // so on through masterCredentialsSource yielding an AuthEventReporter.
                val coroutineDispatchers = okHttpClientSource.get() as CoroutineDispatchers
                val contextUtils = baseUrlDispatcherSource.get() as PassportProperties2
                // module is resolved here, between the second and third sources, and its
                // DatabaseProvider becomes the third constructor argument; with the first
                // constructor this cast requires module to be a Provider.
                val databaseProvider = (module as Provider<*>).get() as DatabaseProvider
                val databaseHelper = backendParserSource.get() as AccountManagerDatabaseHelper
                val accountsUpdater = backendReporterSource.get() as AccountsUpdater
                val eventReporter = analyticsHelperSource.get() as EventReporter
                val transformedRequest = contextUtilsSource.get() as TransformedRequest
                val accountRowsUpdater = propertiesSource.get() as DatabaseHelper
                val pushSubscriptionManager = applicationDetailsSource.get() as PushSubscriptionManager
                val authEventReporter = masterCredentialsSource.get() as AuthEventReporter
                // The ten values go in exactly the order they were resolved, module's result
                // third. Reordering either the reads or this argument list without the other would
                // pass mismatched values.
                return GetClientTokenUseCase(coroutineDispatchers,
                    contextUtils,
                    databaseProvider,
                    databaseHelper,
                    accountsUpdater,
                    eventReporter,
                    transformedRequest,
                    accountRowsUpdater,
                    pushSubscriptionManager,
                    authEventReporter)
            }
        }
    }
}
