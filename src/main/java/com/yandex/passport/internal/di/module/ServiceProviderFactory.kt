/*
 * Maps caseIndex to a builder for account, sync, cookie-storage and UI objects, each made new from
 * the providers' current values on every get(). Cases 0–3 read only firstProvider and
 * secondProvider; cases 4 and up also read module. The three constructors differ only in argument
 * order and the declared type of module, so the overload a call binds to decides which argument
 * lands in which field.
 */
package com.yandex.passport.internal.di.module

import android.app.Activity
import android.content.Context
import com.yandex.passport.R
import com.yandex.passport.common.Clock
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever
import com.yandex.passport.internal.core.sync.SyncHelper
import com.yandex.passport.internal.database.auth_cookie.AuthCookieDao
import com.yandex.passport.internal.database.auth_cookie.AuthCookieDatabase
import com.yandex.passport.internal.helper.BootstrapHelper
import com.yandex.passport.internal.report.reporters.MessageReporter
import com.yandex.passport.internal.sloth.credentialmanager.CredentialManagerDelegate
import com.yandex.passport.sloth.AmEventReporter
import com.yandex.passport.sloth.SlothEventSender
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.ui.InteractorRequestHandler
import com.yandex.passport.sloth.ui.SlothContentView
import com.yandex.passport.sloth.ui.SlothFailHandler
import com.yandex.passport.sloth.ui.SlothUiController
import com.yandex.passport.sloth.ui.dependencies.DependencyProvider
import com.yandex.passport.internal.ui.sloth.SlothDependencies
import com.yandex.passport.sloth.ui.string.SlothStringProvider

/**
 * Builds one of several services from two providers and a module or extra provider;
 * [caseIndex] selects which one.
 */
class ServiceProviderFactory : javax.inject.Provider<Any> {
    /**
     * Set once; any value outside 0..5, negatives included, reaches the SlothContentView branch.
     */
    val caseIndex: Int
    /**
     * Never read by cases 0–3, so those can be built with any object here.
     */
    val module: Any
    val secondProvider: javax.inject.Provider<*>
    val firstProvider: javax.inject.Provider<*>

    /**
     * Accepts a ServiceModule as module; suits the branches that never read module, since no case
     * casts it to ServiceModule.
     */
    constructor(
        module: ServiceModule,
        secondProvider: javax.inject.Provider<*>,
        firstProvider: javax.inject.Provider<*>,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        this.module = module
        this.secondProvider = secondProvider
        this.firstProvider = firstProvider
    }

    /**
     * When the first argument is typed as a javax.inject.Provider, Kotlin prefers the next
     * overload over this one, so that argument becomes firstProvider and the second becomes
     * module.
     */
    constructor(
        module: Any,
        firstProvider: javax.inject.Provider<*>,
        secondProvider: javax.inject.Provider<*>,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        this.module = module
        this.firstProvider = firstProvider
        this.secondProvider = secondProvider
    }

    /**
     * Here module is itself a provider; cases 4 and 6 read it as DependencyProvider and case 5 as
     * javax.inject.Provider, so the matching constructor must be used for each case.
     */
    constructor(
        firstProvider: javax.inject.Provider<*>,
        module: javax.inject.Provider<*>,
        secondProvider: javax.inject.Provider<*>,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        this.firstProvider = firstProvider
        this.module = module
        this.secondProvider = secondProvider
    }

    /**
     * Reads providers in the order each branch lists them and builds a new object every call; a
     * value of the wrong type throws ClassCastException.
     */
    override fun `get`(): Any {
        when (caseIndex) {
            0 -> {
                val database = firstProvider.get() as AuthCookieDatabase
                val dispatchers = secondProvider.get() as CoroutineDispatchers
                return AuthCookieDao(database, dispatchers)
            }
            1 -> {
                val credentialManagerReporter = firstProvider.get() as MessageReporter
                val applicationContext = secondProvider.get() as Context
                // The device's credential manager: the stand-in, whichever of the reporting or the
                // no-op manager the device would get.
                return CredentialManagerDelegate(credentialManagerReporter, applicationContext)
            }
            2 -> {
                // secondProvider is read before firstProvider here, the reverse of case 0.
                val immediateAccountsRetriever = secondProvider.get() as ImmediateAccountsRetriever
                val bootstrapHelper = firstProvider.get() as BootstrapHelper
                return AccountsRetriever(immediateAccountsRetriever, bootstrapHelper)
            }
            3 -> {
                val applicationContext = secondProvider.get() as Context
                val clock = firstProvider.get() as Clock
                // The sync authority comes from a string resource, resolved through the
                // application context.
                val authority = applicationContext.getString(R.string.passport_sync_adapter_content_authority)
                // A new period and SyncHelper are made on each call; the period is not injected.
                val period = time.TimeSpan.of(24, 0, 0, 0)
                return SyncHelper(applicationContext, authority, period, clock)
            }
            4 -> {
                // Takes a SlothContentView, the type the last branch builds.
                val contentView = firstProvider.get() as SlothContentView
                val stringProvider = (module as DependencyProvider).get() as SlothStringProvider
                val requestHandler = secondProvider.get() as InteractorRequestHandler
                return SlothUiController(contentView, stringProvider, requestHandler)
            }
            5 -> {
                val eventReporter = firstProvider.get() as AmEventReporter
                val eventSender = (module as javax.inject.Provider<*>).get() as SlothEventSender
                val params = secondProvider.get() as SlothParams
                return SlothFailHandler(eventReporter, eventSender, params)
            }
            else -> {
                // The Activity comes from module, while the string provider and SlothDependencies
                // come from the two providers; SlothDependencies is the type ServiceFactory case 9
                // builds.
                val activity = (module as DependencyProvider).get() as Activity
                val stringProvider = firstProvider.get() as SlothStringProvider
                val dependencies = secondProvider.get() as SlothDependencies
                return SlothContentView(activity, stringProvider, dependencies)
            }
        }
    }
}
