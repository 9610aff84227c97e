/*
 * Builds one of two objects on demand, chosen by providerId: 0 gives an
 * AndroidAccountManagerHelper wired to the platform AccountManager, and any other value gives a
 * SlothUrlProvider. Each call to get resolves the sources its branch needs and creates a new
 * instance; this class caches nothing. The same constructor slots carry different dependencies in
 * each branch. A source passed for one providerId must therefore hold the type that the chosen
 * branch casts it to, or get throws ClassCastException.
 */
package com.yandex.passport.internal.di.module

import android.accounts.AccountManager
import android.content.Context
import com.yandex.passport.common.Clock2
import com.yandex.passport.common.ui.lang.LanguageProvider
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.core.accounts.MasterTokenEncrypter
import com.yandex.passport.internal.flags.experiments.ExperimentFactory
import com.yandex.passport.internal.network.backend.AppIdStorage
import com.yandex.passport.internal.report.reporters.ClientErrorReporter
import com.yandex.passport.internal.sloth.BaseUrlProvider
import com.yandex.passport.internal.sloth.SlothAnalyticsReporter
import com.yandex.passport.internal.sloth.SlothAuthUseCases
import com.yandex.passport.internal.storage.AccountStorage
import com.yandex.passport.sloth.SlothConfig
import com.yandex.passport.sloth.SlothEventSender
import com.yandex.passport.sloth.SlothLazyHolder
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.url.SlothUrlProvider
import javax.inject.Provider as DependencyProvider
import javax.inject.Provider

/**
 * The slot names fit branch 0. The other branch reads each slot by position instead: contextSource
 * supplies SlothAuthUseCases, masterTokenEncrypterSource supplies a LanguageProvider, and so on
 * down the list.
 */
class AccountManagerModuleProvider(
    val module: Any,
    val contextSource: DependencyProvider<*>,
    val masterTokenEncrypterSource: DependencyProvider<*>,
    val eventReporterSource: DependencyProvider<*>,
    val stashReporterSource: DependencyProvider<*>,
    val preferenceStorageSource: DependencyProvider<*>,
    val clockSource: DependencyProvider<*>,
    val masterTokenTombstoneManagerSource: DependencyProvider<*>,
    val providerId: Int
) : Provider<Any?> {
    /**
     * All casts in a branch run before construction, so one source that resolves to the wrong type
     * aborts the whole call and nothing is built.
     */
    override fun get(): Any? {
        when (this.providerId) {
            0 -> {
                val context = contextSource.get() as Context
                val masterTokenEncrypter = masterTokenEncrypterSource.get() as MasterTokenEncrypter
                val eventReporter = eventReporterSource.get() as EventReporter
                val stashReporter = stashReporterSource.get() as ClientErrorReporter
                val preferenceStorage = preferenceStorageSource.get() as AccountStorage
                val clockHelper = clockSource.get() as Clock2
                val masterTokenTombstoneManager = masterTokenTombstoneManagerSource.get() as AppIdStorage
                // AccountManager.get needs the context resolved above, and the helper receives
                // both this manager and that same context.
                val accountManager = AccountManager.get(context)
                return AndroidAccountManagerHelper(accountManager,
                    masterTokenEncrypter,
                    context,
                    eventReporter,
                    stashReporter,
                    preferenceStorage,
                    clockHelper,
                    masterTokenTombstoneManager)
            }
            else -> {
                // The module must be the provider of the SlothParams; otherwise this throws
                // ClassCastException.
                val params = (module as Provider<*>).get() as SlothParams
                // In the non-zero branch (for example 1 or -5), the first four slots must be the
                // sloth DependencyProvider interface and not merely javax providers, because the
                // cast to that interface happens before get is called.
                val slothAuthUseCases =
                    (contextSource as com.yandex.passport.sloth.dependencies.DependencyProvider).get() as SlothAuthUseCases
                val languageProvider =
                    (masterTokenEncrypterSource as com.yandex.passport.sloth.dependencies.DependencyProvider).get() as LanguageProvider
                val androidSlothAnalyticsReporter =
                    (eventReporterSource as com.yandex.passport.sloth.dependencies.DependencyProvider).get() as SlothAnalyticsReporter
                val baseUrlProvider =
                    (stashReporterSource as com.yandex.passport.sloth.dependencies.DependencyProvider).get() as BaseUrlProvider
                val slothEventSender = (preferenceStorageSource as Provider<*>).get() as SlothEventSender
                // clockSource must be an ExperimentFactory here; a source that is only a Provider
                // fails this cast.
                val slothConfig = (clockSource as ExperimentFactory).get() as SlothConfig
                val slothLazyHolder = (masterTokenTombstoneManagerSource as Provider<*>).get() as SlothLazyHolder
                // The arguments follow the positional mapping: params from module first, then the
                // values from the seven sources in constructor order.
                return SlothUrlProvider(params,
                    slothAuthUseCases,
                    languageProvider,
                    androidSlothAnalyticsReporter,
                    baseUrlProvider,
                    slothEventSender,
                    slothConfig,
                    slothLazyHolder)
            }
        }
    }
}
