package com.yandex.passport.internal.provider

import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.core.linkage.AccountLinker
import com.yandex.passport.internal.core.linkage.LinkageCandidateFinder
import com.yandex.passport.internal.core.tokens.ClientTokenRemover
import com.yandex.passport.internal.flags.experiments.ExperimentsOverrides
import com.yandex.passport.internal.helper.AccountHelper
import com.yandex.passport.internal.helper.AuthorizationUrlProvider
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.push.PushRegistrar
import com.yandex.passport.internal.push.PushSubscriptionManager
import com.yandex.passport.internal.storage.AccountStorage
import com.yandex.passport.internal.util.DebugInfoUtil

/**
 * What the provider's legacy method actions (LegacyPerformerAction) work with: the process
 * component's stores, account readers and writers, backend clients and helpers, under the names
 * the actions read them by. The process component builds it (ProviderHelperFactory) in this
 * order: preference storage, accounts retriever, accounts updater, backend client chooser, event
 * reporter, client token dropping, notification helper, push subscription scheduler, linkage
 * candidate finder, linkage performer, debug info, person profile helper, authorization in track
 * helper, experiments overrides.
 */
internal class InternalProviderHelper(
    val accountStorage: AccountStorage,
    val accountsRepository: AccountProvider2,
    val accountsUpdater: AccountsUpdater,
    val apiRepository: ClientChooser,
    val eventReporter: EventReporter,
    val accountRemover: ClientTokenRemover,
    val pushHandler: PushRegistrar,
    val backupper: PushSubscriptionManager,
    val accountInfoProvider: LinkageCandidateFinder,
    val userInfoUpdater: AccountLinker,
    val debugJsonProvider: DebugInfoUtil,
    val accountApi: AuthorizationUrlProvider,
    val urlVerifier: AccountHelper,
    val experimentsStorage: ExperimentsOverrides,
)
