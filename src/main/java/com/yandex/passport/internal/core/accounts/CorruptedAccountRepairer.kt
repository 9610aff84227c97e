package com.yandex.passport.internal.core.accounts

import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.database.AccountManagerDatabaseHelper
import com.yandex.passport.internal.network.client.ClientChooser

/**
 * The component's corrupted account repairer (badges ComponentProvider id 2) with the dependencies
 * it is built from: the accounts updater, the backend clients, the legacy accounts database and
 * the event reporter. Its only user, the account synchronizer, holds it unread so far, so it has
 * no members yet.
 */
class CorruptedAccountRepairer(
    val accountsUpdater: AccountsUpdater,
    val clientChooser: ClientChooser,
    val legacyDatabaseHelper: AccountManagerDatabaseHelper,
    val eventReporter: EventReporter,
)
