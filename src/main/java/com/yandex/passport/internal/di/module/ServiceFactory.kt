/*
 * Maps caseIndex to one of fifteen builders: some return the provider's value cast to a concrete
 * type, others build a new object from it. Cases 0–9 read only provider; cases 10 and up also read
 * dependency, each casting it to a provider type, so the object passed as dependency must match
 * the case. get() reads the providers again on every call.
 */
package com.yandex.passport.internal.di.module

import android.content.Context
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.database.PassportDatabase
import com.yandex.passport.internal.network.DefaultBaseUrlDispatcher
import com.yandex.passport.internal.network.backend.DefaultAppIdStorage
import com.yandex.passport.internal.network.backend.requests.BackendFunctions
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.MetricaEventReporter
import com.yandex.passport.internal.sloth.IsEulaUrlFunction
import com.yandex.passport.internal.sloth.SlothExternalUrlChecker
import com.yandex.passport.internal.ui.sloth.SlothDependencies
import com.yandex.passport.internal.ui.sloth.SlothStringRepositoryImpl
import com.yandex.passport.internal.ui.sloth.SlothWebViewSettings
import com.yandex.passport.sloth.AmEventReporter
import com.yandex.passport.sloth.SlothCoroutineScope
import com.yandex.passport.sloth.SlothEventSender
import com.yandex.passport.sloth.command.performers.ContextPerformer
import com.yandex.passport.sloth.command.performers.PayloadEventPerformer
import com.yandex.passport.sloth.data.PayUrlState
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.SlothDependenciesProvider
import com.yandex.passport.sloth.dependencies.dependencies
import com.yandex.passport.sloth.ui.InteractorRequestHandler
import com.yandex.passport.sloth.ui.ReportingWishHandler
import com.yandex.passport.sloth.ui.dependencies.DependencyProvider
import com.yandex.passport.sloth.ui.dependencies.SlothUiConfig
import com.yandex.passport.sloth.url.UrlChecker
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Builds one of several services from a module or provider and a second provider;
 * [caseIndex] selects which one.
 */
class ServiceFactory(
    val dependency: Any,
    val provider: javax.inject.Provider<*>,
    val caseIndex: Int
) : javax.inject.Provider<Any> {

    /**
     * A value of the wrong type throws ClassCastException in the branch that casts it; negative
     * caseIndex values, like 14 and above, reach the UrlChecker branch.
     */
    override fun get(): Any {
        return when (caseIndex) {
            0 -> {
                val context = provider.get() as Context
                DatabaseHelper(context)
            }
            1 -> {
                val database = provider.get() as PassportDatabase
                val diaryDao = database.getDiaryDao()
                // Dagger's check throws NullPointerException if the database returns a null DAO
                // instead of passing null on.
                dagger.internal.Preconditions.checkNotNullFromProvides(diaryDao)
                diaryDao
            }
            // Cases 2, 3, 5 and 8 return the provider's object unchanged; the cast fails only if
            // it has another type.
            2 -> provider.get() as DefaultBaseUrlDispatcher
            3 -> provider.get() as DefaultAppIdStorage
            4 -> {
                val properties = provider.get() as PassportProperties2
                val unit = TimeUnit.SECONDS
                // The timeouts below are set on the builder the properties hold, and build() makes
                // a new OkHttpClient on each call.
                val builder = properties.okHttpClientBuilder
                // Connect, read and write timeouts of 30 seconds
                builder.connectTimeout(30L, unit)
                builder.readTimeout(30L, unit)
                builder.writeTimeout(30L, unit)
                builder.build()
            }
            5 -> provider.get() as MetricaEventReporter
            // Cases 6 (sign-in) and 7 (account deletion): the web view's settings; the theme of
            // the properties sets no header, so both get the plain settings.
            6 -> SlothWebViewSettings()
            // A new settings object each call; case 7 builds exactly what case 6 does.
            7 -> SlothWebViewSettings()
            8 -> provider.get() as SlothStringRepositoryImpl
            9 -> {
                val params = provider.get() as SlothParams
                // The screens' UI settings: only a PayUrlState variant gets kind 1; every other
                // variant gets 0.
                if (params.variant is PayUrlState) SlothDependencies(1) else SlothDependencies(0)
            }
            10 -> {
                // Only the event reporter comes from provider; the dispatchers come from the
                // dependencies object.
                val dispatchers = (dependency as SlothDependenciesProvider).get() as CoroutineDispatchers
                val eventReporter = provider.get() as AmEventReporter
                SlothCoroutineScope(dispatchers, eventReporter)
            }
            11 -> {
                val eventSender = (dependency as javax.inject.Provider<*>).get() as SlothEventSender
                val params = provider.get() as SlothParams
                PayloadEventPerformer(eventSender, params)
            }
            12 -> {
                // Cases 10, 12 and 14+ need dependency to be a SlothDependenciesProvider; case 11
                // needs an javax.inject.Provider and 13 a DependencyProvider.
                val context = (dependency as SlothDependenciesProvider).dependencies.applicationContext as Context
                // The application context comes from the dependencies object rather than provider,
                // which here supplies only the event sender.
                val eventSender = provider.get() as SlothEventSender
                ContextPerformer(context, eventSender)
            }
            13 -> {
                val uiConfig = (dependency as DependencyProvider).get() as SlothUiConfig
                val requestHandler = provider.get() as InteractorRequestHandler
                ReportingWishHandler(uiConfig, requestHandler)
            }
            else -> {
                val externalUrlChecker =
                    (dependency as SlothDependenciesProvider).dependencies.externalUrlChecker as SlothExternalUrlChecker
                // A new BackendFunctions(7) is made per call, not injected; only the EULA
                // predicate comes from provider.
                val functions = BackendFunctions(7)
                val isEulaUrl = provider.get() as IsEulaUrlFunction
                // Combines the external checker from dependency's dependencies with the functions
                // and the EULA predicate.
                UrlChecker(externalUrlChecker, functions, isEulaUrl)
            }
        }
    }
}
