package com.yandex.passport.internal.util

import android.content.ContentResolver
import android.content.pm.PackageManager
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.core.accounts.AccountsRepository
import com.yandex.passport.internal.flags.experiments.ExperimentsProvider

/** What the debug information screens read about the application, its accounts and experiments. */
class DebugInfoUtil(
    val packageName: String,
    val packageManager: PackageManager,
    val contentResolver: ContentResolver,
    val analyticsHelper: AnalyticsHelper,
    val androidAccountManagerHelper: AccountsRepository,
    val accountsRetriever: AccountProvider2,
    val experimentsHolder: ExperimentsProvider,
)
