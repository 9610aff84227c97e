/*
 * Works like ReporterFactory: each get builds a new object from the two providers' values, picked
 * by id and cast to the constructor's parameter types in argument order. An id other than 1, 3, 10
 * or 29 throws AssertionError.
 */
package com.yandex.passport.internal.report.reporters

import android.content.Context
import com.yandex.passport.common.Clock2
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.rotation.QuarantineMasterTokenStorage
import com.yandex.passport.internal.smsretriever.SmsRetrieverHelper
import com.yandex.passport.internal.storage.AccountStorage
import com.yandex.passport.internal.upgrader.UpgradeStatusWriter
import javax.inject.Provider

/**
 * The component's factories of more bindings built from two dependencies; [id] picks the binding,
 * as the component names it.
 */
class ReportersDependencyFactory(
    private val firstProvider: Provider<*>,
    private val secondProvider: Provider<*>,
    private val id: Int
) : Provider<Any?> {

    override fun get(): Any? = when (id) {
        1 -> NetworkFeatureReporter(firstProvider.get() as EventReporter, secondProvider.get() as FeatureFlags)
        // The storage opens its preferences through the Context's application context, so any
        // Context the provider gives serves.
        3 -> QuarantineMasterTokenStorage(firstProvider.get() as Context, secondProvider.get() as AccountEventReporter)
        10 -> SmsRetrieverHelper(firstProvider.get() as Context, secondProvider.get() as AccountStorage)
        // The second dependency is Clock2, not the Clock type that DiaryUploader takes.
        29 -> UpgradeStatusWriter(firstProvider.get() as AccountsUpdater, secondProvider.get() as Clock2)
        else -> throw AssertionError(id)
    }
}
