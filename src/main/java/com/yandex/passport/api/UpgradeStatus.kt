package com.yandex.passport.api

/** Whether an account should be upgraded (completed); stored with the account by its ordinal. */
enum class UpgradeStatus {
    NOT_NEEDED,
    NEEDED,
    SKIPPED,
    REQUIRED,
}

/** The same status under the names the upgrade marks and the reports use. */
typealias AccountUpgradeStatus = UpgradeStatus
typealias CompletionRequirement = UpgradeStatus
