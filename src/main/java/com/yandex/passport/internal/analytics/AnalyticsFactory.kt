/*
 * Builds, for a fixed integer id, one object from the single dependency that the wrapped provider
 * returns, and acts as a provider of that object. Every call to get fetches the dependency again,
 * casts it to the type its branch expects and, in most branches, passes it to a new instance's
 * constructor. Ids 10 and 11 hand back the dependency itself or a value read from it instead of a
 * new wrapper. The id is fixed at construction, so the dependency the wrapped provider yields must
 * match the branch it selects, or the cast throws ClassCastException.
 */
package com.yandex.passport.internal.analytics

import android.content.Context
import com.yandex.passport.common.Clock
import com.yandex.passport.common.Clock2
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl
import com.yandex.passport.internal.authsdk.AccountsHolder
import com.yandex.passport.internal.badges.BadgesFilter
import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.core.announcing.BroadcastAnnouncer
import com.yandex.passport.internal.core.linkage.LinkageStore
import com.yandex.passport.internal.credentials.CredentialsProvider
import com.yandex.passport.internal.di.module.dataStore
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.experiments.ExperimentsOverrides
import com.yandex.passport.internal.helper.LocaleHelper
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.backend.requests.AnalyticsResultTransformer
import com.yandex.passport.internal.network.backend.requests.ClockAwareResponseParser
import com.yandex.passport.internal.network.backend.requests.ClockedResponseParser
import com.yandex.passport.internal.network.backend.requests.token.TokenResponseErrorTransformer
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.push.PushChannelHelper
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.diary.DiaryErrorReporter
import com.yandex.passport.internal.report.reporters.BadgesReporter
import com.yandex.passport.internal.report.reporters.ConfigReporter
import com.yandex.passport.internal.report.reporters.UriModeReporter
import com.yandex.passport.internal.report.reporters.WebAuthnReporter
import com.yandex.passport.internal.sloth.AuthDelegate
import com.yandex.passport.internal.sloth.BaseUrlProvider
import com.yandex.passport.internal.sloth.WebAmEulaSupport
import com.yandex.passport.internal.sloth.performers.EulaStringsPerformer
import com.yandex.passport.internal.sloth.performers.SignatureHashPerformer
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase

/**
 * Creates the object selected by [id] from the single dependency supplied by [provider].
 */
class AnalyticsFactory(val provider: javax.inject.Provider<*>, val id: Int) : javax.inject.Provider<Any> {

    /**
     * Nothing is cached: each call runs the branch again, so branches that call a constructor
     * return a new object on every call, and whether the dependency is shared depends only on the
     * wrapped provider.
     */
    override fun get(): Any {
        return when (id) {
            0 -> {
                // Ids 0 to 4, 16 and 19 all expect the same AnalyticsTrackerWrapper dependency and
                // differ only in the object they wrap around it.
                val tracker = provider.get() as AnalyticsTrackerWrapper
                AuthStatusReporter(tracker)
            }
            1 -> {
                val tracker = provider.get() as AnalyticsTrackerWrapper
                TrackIdReporter(tracker)
            }
            2 -> {
                val tracker = provider.get() as AnalyticsTrackerWrapper
                WebAmAnalytics(tracker)
            }
            3 -> {
                val tracker = provider.get() as AnalyticsTrackerWrapper
                SocialBrowserReporter(tracker)
            }
            4 -> {
                val tracker = provider.get() as AnalyticsTrackerWrapper
                TurboAnalytics(tracker)
            }
            5 -> {
                // Several branches take the same dependency type (Context for 7, 11, 13, 20 and
                // 28; EventReporter for 21 to 25; BaseUrlDispatcher for 15 and 27), so the id
                // alone decides which object is produced.
                val accountProvider = provider.get() as AccountProvider2
                AccountsHolder(accountProvider)
            }
            6 -> {
                val coroutineDispatchers = provider.get() as CoroutineDispatchers
                // The declared interface is cast down to CoroutineDispatchersImpl to reach its io
                // dispatcher, so any other CoroutineDispatchers implementation makes this branch
                // throw ClassCastException; only that dispatcher, not the whole set, is handed to
                // BadgesFilter.
                val dispatcher = (coroutineDispatchers as CoroutineDispatchersImpl).io
                BadgesFilter(dispatcher)
            }
            7 -> {
                val context = provider.get() as Context
                BroadcastAnnouncer(context)
            }
            8 -> {
                val accountsUpdater = provider.get() as AccountsUpdater
                LinkageStore(accountsUpdater)
            }
            9 -> {
                val properties = provider.get() as PassportProperties2
                CredentialsProvider(properties)
            }
            10 -> {
                // The implementation is returned as is, so this id exposes the same instance the
                // wrapped provider gives rather than a new object.
                val impl = provider.get() as CoroutineDispatchersImpl
                impl
            }
            11 -> {
                val context = provider.get() as Context
                // The result is the dataStore extension property read from the context, not a new
                // instance built here.
                context.dataStore
            }
            12 -> {
                val flagRepository = provider.get() as FlagRepository
                FeatureFlags(flagRepository)
            }
            13 -> {
                val context = provider.get() as Context
                ExperimentsOverrides(context)
            }
            14 -> {
                val properties = provider.get() as PassportProperties2
                LocaleHelper(properties)
            }
            15 -> {
                // Ids 15 and 27 both take the base URL dispatcher but build different objects.
                val baseUrlDispatcher = provider.get() as BaseUrlDispatcher
                BaseUrlRequestFactory(baseUrlDispatcher)
            }
            16 -> {
                val tracker = provider.get() as AnalyticsTrackerWrapper
                AnalyticsResultTransformer(tracker)
            }
            // Ids 17 and 18 both take the clock but build different parsers.
            17 -> {
                val clock = provider.get() as Clock
                ClockAwareResponseParser(clock)
            }
            18 -> {
                // This branch expects Clock2, not Clock, so the wrapped provider for id 18 must
                // yield that type.
                val clock = provider.get() as Clock2
                ClockedResponseParser(clock)
            }
            19 -> {
                val tracker = provider.get() as AnalyticsTrackerWrapper
                TokenResponseErrorTransformer(tracker)
            }
            20 -> {
                val context = provider.get() as Context
                PushChannelHelper(context)
            }
            21 -> {
                val eventReporter = provider.get() as EventReporter
                DiaryErrorReporter(eventReporter)
            }
            22 -> {
                val eventReporter = provider.get() as EventReporter
                BadgesReporter(eventReporter)
            }
            23 -> {
                val eventReporter = provider.get() as EventReporter
                ConfigReporter(eventReporter)
            }
            24 -> {
                val eventReporter = provider.get() as EventReporter
                UriModeReporter(eventReporter)
            }
            25 -> {
                val eventReporter = provider.get() as EventReporter
                WebAuthnReporter(eventReporter)
            }
            26 -> {
                val authByCookieUseCase = provider.get() as AuthByCookieUseCase
                AuthDelegate(authByCookieUseCase)
            }
            27 -> {
                val baseUrlDispatcher = provider.get() as BaseUrlDispatcher
                BaseUrlProvider(baseUrlDispatcher)
            }
            28 -> {
                // Ids 28 and the else branch both produce performers, from a Context and from a
                // WebAmEulaSupport respectively.
                val context = provider.get() as Context
                SignatureHashPerformer(context)
            }
            else -> {
                // The else branch covers id 29 and also every other id outside 0 to 28, including
                // negatives, so an unexpected id still tries this cast and fails with
                // ClassCastException unless the dependency is a WebAmEulaSupport.
                val eulaSupport = provider.get() as WebAmEulaSupport
                EulaStringsPerformer(eulaSupport)
            }
        }
    }
}
