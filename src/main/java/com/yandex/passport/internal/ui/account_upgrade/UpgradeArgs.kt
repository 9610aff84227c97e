package com.yandex.passport.internal.ui.account_upgrade

import com.yandex.passport.internal.entities.Uid2

/** What the account upgrade is started for: the account's uid (the upgrade use case's params carry it). */
internal data class UpgradeArgs(val uid: Uid2)
