/*
 * Builds the CurrentAccountAnalyticsHelper for a dependency-injection component: the component
 * hands it eight untyped providers and an id, and each get() pulls a value from every provider and
 * casts it to the type the helper's constructor expects at that position. The id selects what to
 * build, and only 0 is recognized.
 */
package com.yandex.passport.internal.analytics

import android.content.Context
import com.yandex.passport.common.Clock
import com.yandex.passport.internal.account.CurrentAccountProvider
import com.yandex.passport.internal.database.AccountManagerDatabaseHelper
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.storage.AccountStorage
import javax.inject.Provider

/**
 * The component's factory of [CurrentAccountAnalyticsHelper] (id 0) from its eight dependencies,
 * in the order of its constructor.
 */
class AnalyticsHelperFactory(
    private val contextProvider: Provider<*>,
    private val preferenceStorageProvider: Provider<*>,
    private val currentAccountManagerProvider: Provider<*>,
    private val databaseHelperProvider: Provider<*>,
    private val eventReporterProvider: Provider<*>,
    private val propertiesProvider: Provider<*>,
    private val legacyDatabaseHelperProvider: Provider<*>,
    private val clockProvider: Provider<*>,
    private val id: Int,
) : Provider<Any> {

    /**
     * Any other id throws an AssertionError carrying that id, so a wrong id fails at the first
     * get() instead of yielding an object of the wrong kind.
     */
    override fun get(): Any = when (id) {
        // The casts run in constructor order; a provider whose value has another type throws
        // ClassCastException here.
        0 -> CurrentAccountAnalyticsHelper(
            contextProvider.get() as Context,
            preferenceStorageProvider.get() as AccountStorage,
            currentAccountManagerProvider.get() as CurrentAccountProvider,
            databaseHelperProvider.get() as DatabaseHelper,
            eventReporterProvider.get() as EventReporter,
            propertiesProvider.get() as PassportProperties2,
            legacyDatabaseHelperProvider.get() as AccountManagerDatabaseHelper,
            clockProvider.get() as Clock,
        )
        else -> throw AssertionError(id)
    }
}
