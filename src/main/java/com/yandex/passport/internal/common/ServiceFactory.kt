/*
 * Builds one of a fixed set of services on demand, acting as a javax.inject Provider whose product
 * is chosen by the integer index given at construction. Each get() call reads the wrapped
 * providers, casts their values to the types the chosen branch expects, and returns a newly
 * constructed object. Indices 0 to 5 build app-level helpers from a context, properties, accounts,
 * a clock, a database helper or experiment overrides. Indices 6 and up, and the fallback, pair a
 * BaseUrlRequestFactory with a CommonBackendQuery to build backend request objects. A provider
 * that yields the wrong type makes get() throw at the cast.
 */
package com.yandex.passport.internal.common

import android.content.Context
import com.yandex.passport.common.Clock
import com.yandex.passport.internal.core.accounts.AccountFilter
import com.yandex.passport.internal.core.accounts.AccountProvider
import com.yandex.passport.internal.core.accounts.MasterTokenEncrypter
import com.yandex.passport.internal.core.linkage.LinkageCandidateFinder
import com.yandex.passport.internal.core.sync.SyncManager
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.flags.experiments.ExperimentsOverrides
import com.yandex.passport.internal.flags.experiments.ExperimentsProvider
import com.yandex.passport.internal.helper.AccountLastActionHelper
import com.yandex.passport.internal.network.BaseUrlRequestFactory
import com.yandex.passport.internal.network.CommonBackendQuery
import com.yandex.passport.internal.network.backend.requests.GetChallengeRequestFactory
import com.yandex.passport.internal.network.backend.requests.DeviceCodeRequestFactory
import com.yandex.passport.internal.network.backend.requests.BackendRequestBuilder
import com.yandex.passport.internal.network.backend.requests.TrackIdRequestFactory
import com.yandex.passport.internal.network.backend.requests.ProfileRequestFactory
import com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationCommitRequestFactory
import com.yandex.passport.internal.network.backend.requests.CodeValueRequestFactory
import com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationSubmitRequestFactory
import com.yandex.passport.internal.network.backend.requests.CountriesRequestFactory
import com.yandex.passport.internal.network.backend.requests.RequestFactory5
import com.yandex.passport.internal.network.backend.requests.DisableAuthByXTokenBackend
import com.yandex.passport.internal.network.backend.requests.PushSubscribeRequest
import com.yandex.passport.internal.network.backend.requests.ExpiringCodeRequestFactory
import com.yandex.passport.internal.network.backend.requests.PlainRequestFactory
import com.yandex.passport.internal.network.backend.requests.ProfileExistsQuery
import com.yandex.passport.internal.network.backend.requests.Push2faCodeRequestFactory
import com.yandex.passport.internal.network.backend.requests.UsingMasterTokenRequestFactory
import com.yandex.passport.internal.network.backend.requests.OtpRequestFactory
import com.yandex.passport.internal.network.backend.requests.RequestFactory
import com.yandex.passport.internal.network.backend.requests.ResultRequestFactory
import com.yandex.passport.internal.network.backend.requests.SuspendingBackendRequest
import com.yandex.passport.internal.network.backend.requests.TrackGetBackendRequest
import com.yandex.passport.internal.network.backend.requests.TransformedRequestFactory
import com.yandex.passport.internal.properties.PassportProperties2
import javax.inject.Provider

/**
 * Both dependencies are typed as Provider<*> so that one class can serve every index; the index
 * alone decides which concrete types they must supply, and a provider that a branch never reads is
 * never invoked for that index.
 */
open class ServiceFactory(
        val firstDependency: Provider<*>,
        val secondDependency: Provider<*>,
        val index: Int
) : Provider<Any> {

    /**
     * Nothing is cached here: each call re-reads the providers and constructs a new object, so two
     * calls with the same index give two distinct instances, and any scoping must be done by
     * whoever holds this provider.
     */
    override fun get(): Any {
        // Any index not listed below, such as -1 or 29, falls to the else branch and builds a
        // plain RequestFactory rather than failing, so the index must match what the caller
        // expects to receive.
        return when (index) {
            0 -> {
                // For index 0, the first provider must yield a Context and the second
                // PassportProperties2.
                val context = firstDependency.get() as Context
                // The first provider is read and cast before the second one, so if the first value
                // has the wrong type the exception is thrown before the second provider is ever
                // called.
                val properties = secondDependency.get() as PassportProperties2
                // The AppIdentity keeps both objects and consults them on each lookup; for
                // example, if the properties hold an empty package name, getPackageName() falls
                // back to the context's own package name.
                AppIdentity(context, properties)
            }
            1 -> {
                // For index 1 (the component's master token encrypter) the first provider must
                // yield a Context; the encrypter keeps its key in preferences of its own.
                val context = firstDependency.get() as Context
                // secondDependency is not read for this index, so its provider may supply
                // anything, or nothing usable, without affecting the result.
                MasterTokenEncrypter(context)
            }
            2 -> {
                val accountProvider = firstDependency.get() as AccountProvider
                val clock = secondDependency.get() as Clock
                // A new finder is built on every call, pairing the account provider from the first
                // dependency with the clock from the second.
                LinkageCandidateFinder(accountProvider, clock)
            }
            3 -> {
                val context = firstDependency.get() as Context
                val accountFilter = secondDependency.get() as AccountFilter
                // The context comes first and the account filter second; if either cast fails, no
                // SyncManager is constructed.
                SyncManager(context, accountFilter)
            }
            4 -> {
                // For index 4 (the experiments saved on the device, which the web page asks for;
                // the component passes ExperimentsOverrides and a FlagRepository): the overrides'
                // values, read as the experiments holder the saved-experiments performer takes.
                val experimentsOverrides = firstDependency.get() as ExperimentsOverrides
                // Only the overrides' preferences are handed on, and secondDependency stays unread
                // for this index.
                ExperimentsProvider(experimentsOverrides.preferences)
            }
            5 -> {
                val databaseHelper = firstDependency.get() as DatabaseHelper
                val clock = secondDependency.get() as Clock
                // The database helper comes from the first provider and the clock from the second,
                // the same order used for every two-input branch.
                AccountLastActionHelper(databaseHelper, clock)
            }
            6 -> {
                // From index 6 onward every branch expects the same pair in the same order, a
                // BaseUrlRequestFactory first and a CommonBackendQuery second, so wiring a new
                // request factory only needs a new index.
                val requestCreator = firstDependency.get() as BaseUrlRequestFactory
                val commonBackendQuery = secondDependency.get() as CommonBackendQuery
                TrackIdRequestFactory(requestCreator, commonBackendQuery)
            }
            7 -> {
                val requestCreator = firstDependency.get() as BaseUrlRequestFactory
                val commonBackendQuery = secondDependency.get() as CommonBackendQuery
                Push2faCodeRequestFactory(requestCreator, commonBackendQuery)
            }
            8 -> {
                val requestCreator = firstDependency.get() as BaseUrlRequestFactory
                val commonBackendQuery = secondDependency.get() as CommonBackendQuery
                // The result is returned as Any like every other branch, so the caller must cast
                // it back to the type this index produces.
                ProfileExistsQuery(requestCreator, commonBackendQuery)
            }
            9 -> {
                val requestCreator = firstDependency.get() as BaseUrlRequestFactory
                val commonBackendQuery = secondDependency.get() as CommonBackendQuery
                UsingMasterTokenRequestFactory(requestCreator, commonBackendQuery)
            }
            10 -> {
                val requestCreator = firstDependency.get() as BaseUrlRequestFactory
                val commonBackendQuery = secondDependency.get() as CommonBackendQuery
                CountriesRequestFactory(requestCreator, commonBackendQuery)
            }
            11 -> {
                val requestCreator = firstDependency.get() as BaseUrlRequestFactory
                val commonBackendQuery = secondDependency.get() as CommonBackendQuery
                DeviceAuthorizationCommitRequestFactory(requestCreator, commonBackendQuery)
            }
            12 -> {
                val requestCreator = firstDependency.get() as BaseUrlRequestFactory
                val commonBackendQuery = secondDependency.get() as CommonBackendQuery
                DeviceAuthorizationSubmitRequestFactory(requestCreator, commonBackendQuery)
            }
            13 -> {
                val requestCreator = firstDependency.get() as BaseUrlRequestFactory
                val commonBackendQuery = secondDependency.get() as CommonBackendQuery
                // Built from the same request creator and backend query pair as the neighbouring
                // request factories.
                DisableAuthByXTokenBackend(requestCreator, commonBackendQuery)
            }
            14 -> {
                val requestCreator = firstDependency.get() as BaseUrlRequestFactory
                val commonBackendQuery = secondDependency.get() as CommonBackendQuery
                PlainRequestFactory(requestCreator, commonBackendQuery)
            }
            15 -> {
                val requestCreator = firstDependency.get() as BaseUrlRequestFactory
                val commonBackendQuery = secondDependency.get() as CommonBackendQuery
                // Index 18 constructs this same TransformedRequestFactory type from the same two
                // inputs, so either index yields a separate instance of it.
                TransformedRequestFactory(requestCreator, commonBackendQuery)
            }
            16 -> {
                val requestCreator = firstDependency.get() as BaseUrlRequestFactory
                val commonBackendQuery = secondDependency.get() as CommonBackendQuery
                GetChallengeRequestFactory(requestCreator, commonBackendQuery)
            }
            17 -> {
                val requestCreator = firstDependency.get() as BaseUrlRequestFactory
                val commonBackendQuery = secondDependency.get() as CommonBackendQuery
                CodeValueRequestFactory(requestCreator, commonBackendQuery)
            }
            18 -> {
                val requestCreator = firstDependency.get() as BaseUrlRequestFactory
                val commonBackendQuery = secondDependency.get() as CommonBackendQuery
                TransformedRequestFactory(requestCreator, commonBackendQuery)
            }
            19 -> {
                val requestCreator = firstDependency.get() as BaseUrlRequestFactory
                val commonBackendQuery = secondDependency.get() as CommonBackendQuery
                ExpiringCodeRequestFactory(requestCreator, commonBackendQuery)
            }
            20 -> {
                val requestCreator = firstDependency.get() as BaseUrlRequestFactory
                val commonBackendQuery = secondDependency.get() as CommonBackendQuery
                SuspendingBackendRequest()
            }
            21 -> {
                val requestCreator = firstDependency.get() as BaseUrlRequestFactory
                val commonBackendQuery = secondDependency.get() as CommonBackendQuery
                // BackendRequestBuilder receives the request creator first and the common query
                // second, matching the constructor order used by the other branches.
                BackendRequestBuilder(requestCreator, commonBackendQuery)
            }
            22 -> {
                val requestCreator = firstDependency.get() as BaseUrlRequestFactory
                val commonBackendQuery = secondDependency.get() as CommonBackendQuery
                OtpRequestFactory(requestCreator, commonBackendQuery)
            }
            23 -> {
                val requestCreator = firstDependency.get() as BaseUrlRequestFactory
                val commonBackendQuery = secondDependency.get() as CommonBackendQuery
                DeviceCodeRequestFactory(requestCreator, commonBackendQuery)
            }
            24 -> {
                val requestCreator = firstDependency.get() as BaseUrlRequestFactory
                val commonBackendQuery = secondDependency.get() as CommonBackendQuery
                ResultRequestFactory(requestCreator, commonBackendQuery)
            }
            25 -> {
                val requestCreator = firstDependency.get() as BaseUrlRequestFactory
                val commonBackendQuery = secondDependency.get() as CommonBackendQuery
                TrackGetBackendRequest(requestCreator, commonBackendQuery)
            }
            26 -> {
                val requestCreator = firstDependency.get() as BaseUrlRequestFactory
                val commonBackendQuery = secondDependency.get() as CommonBackendQuery
                RequestFactory5(requestCreator, commonBackendQuery)
            }
            27 -> {
                val requestCreator = firstDependency.get() as BaseUrlRequestFactory
                val commonBackendQuery = secondDependency.get() as CommonBackendQuery
                // The nested Factory type of PushSubscribeRequest is what gets returned here, not
                // a PushSubscribeRequest itself.
                PushSubscribeRequest.Factory(requestCreator, commonBackendQuery)
            }
            28 -> {
                val requestCreator = firstDependency.get() as BaseUrlRequestFactory
                val commonBackendQuery = secondDependency.get() as CommonBackendQuery
                // Index 28 is the highest explicit case; anything above it reaches the fallback
                // below.
                ProfileRequestFactory(requestCreator, commonBackendQuery)
            }
            else -> {
                // The fallback still reads and casts both providers, so an unexpected index whose
                // providers do not yield this pair throws at the cast instead of returning a
                // RequestFactory.
                val requestCreator = firstDependency.get() as BaseUrlRequestFactory
                val commonBackendQuery = secondDependency.get() as CommonBackendQuery
                RequestFactory(requestCreator, commonBackendQuery)
            }
        }
    }

}
