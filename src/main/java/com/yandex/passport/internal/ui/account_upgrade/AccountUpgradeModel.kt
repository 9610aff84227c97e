package com.yandex.passport.internal.ui.account_upgrade

import com.yandex.passport.internal.upgrader.AccountUpgradeUseCase

/** AccountUpgraderViewModel as the graph's view-model provider builds it. */
internal class AccountUpgradeModel(accountUpgradeUseCase: AccountUpgradeUseCase) : AccountUpgraderViewModel(accountUpgradeUseCase)
