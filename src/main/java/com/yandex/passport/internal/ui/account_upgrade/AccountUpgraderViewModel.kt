package com.yandex.passport.internal.ui.account_upgrade

import androidx.lifecycle.ViewModel
import com.yandex.passport.internal.upgrader.AccountUpgradeUseCase

/** The account-upgrade screen's view model (the graph's view-model table key), over the upgrade use case. */
internal class AccountUpgraderViewModel(val accountUpgradeUseCase: AccountUpgradeUseCase) : ViewModel()
