/*
 * Turns injected providers into one of several objects: a NetworkCallFactory (case 0), four
 * request types built from shared dispatchers, an ErrorCheckingCall and a NetworkResultReporter
 * plus a request factory taken from dependency (1–4), a RoundaboutAdapter (5), or a LoginPerformer
 * (6 and up). The constructors only store fields; get() reads the providers again on every call
 * and returns a new object. The constructor used decides what dependency holds, and that must
 * match the type the chosen case casts it to.
 */
package com.yandex.passport.internal.di.module

import com.yandex.passport.common.Clock
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper
import com.yandex.passport.internal.config.ConfigComponentFactory
import com.yandex.passport.internal.network.NetworkCallFactory
import com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationSubmitBackendRequest
import com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationSubmitRequestFactory
import com.yandex.passport.internal.network.backend.requests.ExpiringCodeRequest
import com.yandex.passport.internal.network.backend.requests.ExpiringCodeRequestFactory
import com.yandex.passport.internal.network.backend.requests.TrackIdTokenResponseTransformer
import com.yandex.passport.internal.network.backend.requests.TrackIdTokenResultTransformer
import com.yandex.passport.internal.network.backend.requests.TransformedRequest
import com.yandex.passport.internal.network.backend.requests.TransformedRequestFactory
import com.yandex.passport.internal.network.backend.requests.token.TrackIdTokenRequest
import com.yandex.passport.internal.network.backend.requests.token.TrackIdTokenRequestFactory
import com.yandex.passport.internal.report.reporters.NetworkResultReporter
import com.yandex.passport.internal.report.reporters.ReporterFactory
import com.yandex.passport.internal.report.reporters.AuthEventReporter
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutAdapter
import com.yandex.passport.sloth.SlothEventSender
import com.yandex.passport.sloth.command.performers.LoginPerformer

/**
 * Builds backend requests and performers from three providers and one extra dependency;
 * [caseIndex] selects which one.
 */
class RequestPerformerFactory : javax.inject.Provider<Any> {
    /**
     * Set once; any value outside 0..5, negatives included, falls to the LoginPerformer branch.
     */
    val caseIndex: Int
    val firstProvider: javax.inject.Provider<*>
    /**
     * Typed Any because cases 1–4 need a Provider of a request factory while case 5 needs a
     * ConfigComponentFactory; cases 0 and 6+ never read it.
     */
    val dependency: Any
    val secondProvider: javax.inject.Provider<*>
    val thirdProvider: javax.inject.Provider<*>

    /**
     * With all-Provider arguments Kotlin prefers this overload over the next one, since each
     * parameter is at least as specific, so a Provider passed first becomes firstProvider and the
     * fourth one becomes dependency.
     */
    constructor(
        firstProvider: javax.inject.Provider<*>,
        secondProvider: javax.inject.Provider<*>,
        thirdProvider: javax.inject.Provider<*>,
        dependency: javax.inject.Provider<*>,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        this.firstProvider = firstProvider
        this.secondProvider = secondProvider
        this.thirdProvider = thirdProvider
        this.dependency = dependency
    }

    /**
     * Chosen only when the first argument is not typed as a javax.inject.Provider; otherwise the
     * previous overload wins and the arguments take other roles.
     */
    constructor(
        dependency: Any,
        firstProvider: javax.inject.Provider<*>,
        secondProvider: javax.inject.Provider<*>,
        thirdProvider: javax.inject.Provider<*>,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        this.dependency = dependency
        this.firstProvider = firstProvider
        this.secondProvider = secondProvider
        this.thirdProvider = thirdProvider
    }

    /**
     * Fixes caseIndex at 5; assigning these to the Provider-typed fields compiles only because
     * ConfigComponentFactory and ReporterFactory are javax.inject.Provider types.
     */
    constructor(
        firstProvider: javax.inject.Provider<*>,
        dependency: ConfigComponentFactory,
        secondProvider: ConfigComponentFactory,
        thirdProvider: ReporterFactory
    ) {
        this.caseIndex = 5
        this.firstProvider = firstProvider
        this.dependency = dependency
        this.secondProvider = secondProvider
        this.thirdProvider = thirdProvider
    }

    /**
     * A provider value of the wrong type throws ClassCastException in the branch that casts it.
     */
    override fun `get`(): Any {
        when (caseIndex) {
            0 -> {
                val appAnalyticsTracker = firstProvider.get() as AnalyticsTrackerWrapper
                val clock = secondProvider.get() as Clock
                val tokenActionReporter = thirdProvider.get() as AuthEventReporter
                return NetworkCallFactory(appAnalyticsTracker, clock, tokenActionReporter)
            }
            1 -> {
                val dispatchers = firstProvider.get() as CoroutineDispatchers
                val call = secondProvider.get() as ErrorCheckingCall
                val reporter = thirdProvider.get() as NetworkResultReporter
                // A new Transformer and Parser are created on each call rather than taken from a
                // provider.
                val function = TransformedRequest.Transformer()
                // Cases 1 to 3 need dependency to be a provider of the request factory; case 4 needs an
                // AccountServiceFactory.
                val requestFactory = (dependency as javax.inject.Provider<*>).get() as TransformedRequestFactory
                return TransformedRequest(dispatchers, call, reporter, TransformedRequest.Parser(), function, requestFactory)
            }
            2 -> {
                val dispatchers = firstProvider.get() as CoroutineDispatchers
                val call = secondProvider.get() as ErrorCheckingCall
                val reporter = thirdProvider.get() as NetworkResultReporter
                // Same shape as case 1 without the transformer and parser; only the request
                // factory read from dependency differs.
                val requestFactory = (dependency as javax.inject.Provider<*>).get() as DeviceAuthorizationSubmitRequestFactory
                return DeviceAuthorizationSubmitBackendRequest(dispatchers, call, reporter, requestFactory)
            }
            3 -> {
                val dispatchers = firstProvider.get() as CoroutineDispatchers
                val call = secondProvider.get() as ErrorCheckingCall
                val reporter = thirdProvider.get() as NetworkResultReporter
                val requestFactory = (dependency as javax.inject.Provider<*>).get() as ExpiringCodeRequestFactory
                return ExpiringCodeRequest(dispatchers, call, reporter, requestFactory)
            }
            4 -> {
                val dispatchers = firstProvider.get() as CoroutineDispatchers
                val call = secondProvider.get() as ErrorCheckingCall
                val reporter = thirdProvider.get() as NetworkResultReporter
                // This branch also reads dependency as a javax.inject.Provider, here of a
                // TrackIdTokenRequestFactory, and adds two transformers made anew per call.
                val requestFunctions = TrackIdTokenResponseTransformer()
                val responseFunctions = TrackIdTokenResultTransformer()
                val requestFactory = (dependency as javax.inject.Provider<*>).get() as TrackIdTokenRequestFactory
                return TrackIdTokenRequest(dispatchers, call, reporter, requestFunctions, responseFunctions, requestFactory)
            }
            5 -> {
                // These three are passed as the objects themselves, and firstProvider is passed as
                // the provider rather than its value; no get() is called in this branch.
                val second = secondProvider as ConfigComponentFactory
                val third = thirdProvider as ReporterFactory
                val first = dependency as ConfigComponentFactory
                return RoundaboutAdapter(firstProvider, first, second, third)
            }
            else -> {
                // Any caseIndex of 6 or above lands here: the page's ready performer, which takes
                // only the event sender.
                val eventSender = firstProvider.get() as SlothEventSender
                // The only branch that reads firstProvider alone; secondProvider, thirdProvider
                // and dependency go unused.
                return LoginPerformer(eventSender)
            }
        }
    }
}
