/*
 * Supplies three bindings chosen by providerId: 0 builds an AccountsUpdater, 1 builds an
 * ExperimentsProvider over a private preference file, and any other value builds an
 * AlmeVoSlothPerformBinder from seven performers. The first constructor takes an explicit
 * providerId. The second fixes it at 2 and takes the two factory objects that the binder branch
 * casts back to their own types. Each get call resolves its sources and constructs a fresh object.
 * A slot's meaning depends on the branch, so callers must pass sources whose values match the
 * casts of the branch they select.
 */
package com.yandex.passport.internal.di.module

import com.yandex.passport.internal.usecase.RevokeMasterTokenUseCase
import android.content.Context
import com.yandex.passport.internal.ContextUtilsFactory
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.core.announcing.AccountsChangesAnnouncer
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.flags.experiments.ExperimentsProvider
import com.yandex.passport.internal.report.reporters.AuthEventReporter
import com.yandex.passport.internal.report.reporters.ReporterFactory
import com.yandex.passport.internal.sloth.performers.EulaStringsPerformer
import com.yandex.passport.internal.sloth.performers.LoginCredentialsPerformer
import com.yandex.passport.internal.sloth.performers.PhoneRegionCodePerformer
import com.yandex.passport.internal.sloth.performers.SavedExperimentsPerformer
import com.yandex.passport.internal.sloth.performers.WebAuthnAvailabilityPerformer
import com.yandex.passport.internal.sloth.performers.almevo.BeginChangePasswordPerformer
import com.yandex.passport.internal.sloth.performers.almevo.SetPopupSizePerformer
import com.yandex.passport.internal.sloth.performers.almevo.AlmeVoSlothPerformBinder
import javax.inject.Provider as DependencyProvider
import javax.inject.Provider

/**
 * Only get reads these fields, and which ones matter depends on providerId; for example, branch 1
 * reads androidAccountManagerHelperSource alone.
 */
class AccountsModuleProvider : Provider<Any?> {
    val module: Any
    val androidAccountManagerHelperSource: DependencyProvider<*>
    val accountsChangesAnnouncerSource: DependencyProvider<*>
    val eventReporterSource: DependencyProvider<*>
    val revokeMasterTokenUseCaseSource: DependencyProvider<*>
    val stashReporterSource: DependencyProvider<*>
    val masterTokenReporterSource: DependencyProvider<*>
    val providerId: Int

    /**
     * This constructor serves ids 0 and 1. Any other id here reaches the binder branch, which
     * requires module to be a ContextUtilsFactory and masterTokenReporterSource to be a
     * ReporterFactory.
     */
    constructor(
        module: ServiceModule,
        androidAccountManagerHelperSource: DependencyProvider<*>,
        accountsChangesAnnouncerSource: DependencyProvider<*>,
        eventReporterSource: DependencyProvider<*>,
        revokeMasterTokenUseCaseSource: DependencyProvider<*>,
        stashReporterSource: DependencyProvider<*>,
        masterTokenReporterSource: DependencyProvider<*>,
        providerId: Int,
    ) {
        this.providerId = providerId
        this.module = module
        this.androidAccountManagerHelperSource = androidAccountManagerHelperSource
        this.accountsChangesAnnouncerSource = accountsChangesAnnouncerSource
        this.eventReporterSource = eventReporterSource
        this.revokeMasterTokenUseCaseSource = revokeMasterTokenUseCaseSource
        this.stashReporterSource = stashReporterSource
        this.masterTokenReporterSource = masterTokenReporterSource
    }

    /**
     * Always selects the AlmeVoSlothPerformBinder binding (providerId 2); module and
     * masterTokenReporterSource keep their concrete factory types here because that branch casts
     * them back.
     */
    constructor(
        module: ContextUtilsFactory,
        masterTokenReporterSource: ReporterFactory,
        androidAccountManagerHelperSource: DependencyProvider<*>,
        accountsChangesAnnouncerSource: DependencyProvider<*>,
        eventReporterSource: DependencyProvider<*>,
        revokeMasterTokenUseCaseSource: DependencyProvider<*>,
        stashReporterSource: DependencyProvider<*>,
    ) {
        this.providerId = 2
        this.module = module
        this.masterTokenReporterSource = masterTokenReporterSource
        this.androidAccountManagerHelperSource = androidAccountManagerHelperSource
        this.accountsChangesAnnouncerSource = accountsChangesAnnouncerSource
        this.eventReporterSource = eventReporterSource
        this.revokeMasterTokenUseCaseSource = revokeMasterTokenUseCaseSource
        this.stashReporterSource = stashReporterSource
    }

    /**
     * Dispatches on providerId. The value 2, or any other unmatched value such as 7, falls into
     * the else branch.
     */
    override fun get(): Any? {
        when (this.providerId) {
            0 -> {
                val androidAccountManagerHelper = androidAccountManagerHelperSource.get() as AndroidAccountManagerHelper
                val accountsChangesAnnouncer = accountsChangesAnnouncerSource.get() as AccountsChangesAnnouncer
                val eventReporter = eventReporterSource.get() as EventReporter
                val revokeMasterTokenUseCase = revokeMasterTokenUseCaseSource.get() as RevokeMasterTokenUseCase
                // Here masterTokenReporterSource must yield an AuthEventReporter, while the binder
                // branch casts the field itself to ReporterFactory instead of calling get on it
                // first.
                val masterTokenReporter = masterTokenReporterSource.get() as AuthEventReporter
                return AccountsUpdater(androidAccountManagerHelper,
                    accountsChangesAnnouncer,
                    eventReporter,
                    revokeMasterTokenUseCase,
                    masterTokenReporter)
            }

            1 -> {
                // Only the first source is read in this branch, and it must resolve to a Context.
                val context = androidAccountManagerHelperSource.get() as Context
                // Opens the private preference file named experiments. It is separate from the
                // experiments_current_session file that MiscModuleProvider branch 4 opens, and the
                // platform creates the file when it is first written.
                val preferences = context.getSharedPreferences("experiments", Context.MODE_PRIVATE)
                return ExperimentsProvider(preferences)
            }

            else -> {
                // module and masterTokenReporterSource are cast to their factory types before get
                // is called. The remaining five performers come from the other sources in
                // constructor order, each of which must yield exactly the performer type cast for
                // it.
                val beginChangePasswordPerformer = (module as ContextUtilsFactory).get() as BeginChangePasswordPerformer
                val setPopupSizePerformer = (masterTokenReporterSource as ReporterFactory).get() as SetPopupSizePerformer
                val slothPhoneRegionCodePerformer = androidAccountManagerHelperSource.get() as PhoneRegionCodePerformer
                val savedExperimentsPerformer = accountsChangesAnnouncerSource.get() as SavedExperimentsPerformer
                val webEulaStringsPerformer = eventReporterSource.get() as EulaStringsPerformer
                val loginCredentialsPerformer = revokeMasterTokenUseCaseSource.get() as LoginCredentialsPerformer
                val localeChangePerformer = stashReporterSource.get() as WebAuthnAvailabilityPerformer
                // The performers are passed in the same order they were resolved, so changing the
                // binder's parameter order means changing the slot mapping above too.
                return AlmeVoSlothPerformBinder(beginChangePasswordPerformer,
                    setPopupSizePerformer,
                    slothPhoneRegionCodePerformer,
                    savedExperimentsPerformer,
                    webEulaStringsPerformer,
                    loginCredentialsPerformer,
                    localeChangePerformer)
            }
        }
    }
}
