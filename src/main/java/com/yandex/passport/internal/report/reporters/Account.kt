/*
 * Snapshot of one account: its uid, type, environment, location, and which stored parts exist.
 */
package com.yandex.passport.internal.report.reporters

internal data class Account(
    val uid: String,
    val type: String?,
    val environment: String?,
    val locationId: Long?,
    val hasUserInfo: Boolean,
    val hasStash: Boolean,
    val hasToken: Boolean,
    val stashKeys: Set<*>,
)
