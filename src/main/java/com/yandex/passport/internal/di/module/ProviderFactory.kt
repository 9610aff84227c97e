/*
 * Acts as a javax.inject.Provider whose get() pulls values from five untyped providers, casts each
 * one to the type its kind expects, and passes them to a constructor. Each call to get() asks the
 * providers again and builds a new object. Whether any instances are shared therefore depends on
 * those providers.
 */
package com.yandex.passport.internal.di.module

import android.content.Context
import time.TimeSpan

/**
 * Builds one of two objects chosen by kind from the same five providers; kind 0 builds
 * DebugInfoUtil, any other value builds the user info updater (AccountSnapshot), so the meaning of each provider slot
 * depends on kind.
 */
class ProviderFactory(
    private val module: ServiceModule,
    private val firstProvider: javax.inject.Provider<*>,
    private val secondProvider: javax.inject.Provider<*>,
    private val thirdProvider: javax.inject.Provider<*>,
    private val fourthProvider: javax.inject.Provider<*>,
    private val fifthProvider: javax.inject.Provider<*>,
    private val kind: Int
) : javax.inject.Provider<Any> {

    /**
     * The kind is fixed at construction, so every call on one instance takes the same branch. If a
     * provider's result does not match the cast for that branch, the call fails with
     * ClassCastException at call time, not at construction.
     */
    override fun get(): Any = when (kind) {
        0 -> {
            val context = firstProvider.get() as Context
            val analyticsHelper = secondProvider.get() as com.yandex.passport.common.analytics.AnalyticsHelper
            val androidAccountManagerHelper =
                thirdProvider.get() as com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
            val accountsRetriever = fourthProvider.get() as com.yandex.passport.internal.core.accounts.AccountProvider2
            val experimentsHolder =
                fifthProvider.get() as com.yandex.passport.internal.flags.experiments.ExperimentsProvider
            // Only the package name, package manager and content resolver are taken from the
            // context, not the context itself.
            com.yandex.passport.internal.util.DebugInfoUtil(
                context.packageName,
                context.packageManager,
                context.contentResolver,
                analyticsHelper,
                androidAccountManagerHelper,
                accountsRetriever,
                experimentsHolder
            )
        }
        else -> {
            val accountsUpdater = firstProvider.get() as com.yandex.passport.internal.core.accounts.AccountsUpdater
            val clock = secondProvider.get() as com.yandex.passport.common.Clock2
            val getAllUserInfoUseCase =
                thirdProvider.get() as com.yandex.passport.internal.usecase.GetAccountInfoUseCase
            val databaseHelper = fourthProvider.get() as com.yandex.passport.internal.database.DatabaseHelper
            val uiLanguageProvider = fifthProvider.get() as com.yandex.passport.common.ui.lang.LanguageProvider
            // The first argument is a 24-hour span converted with TimeSpan.millis. The other five
            // arguments follow the order of the providers.
            com.yandex.passport.internal.core.accounts.AccountSnapshot(
                TimeSpan(hours = 24).millis,
                accountsUpdater,
                clock,
                getAllUserInfoUseCase,
                databaseHelper,
                uiLanguageProvider
            )
        }
    }
}
