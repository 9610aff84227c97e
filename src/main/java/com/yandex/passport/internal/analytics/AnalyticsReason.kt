package com.yandex.passport.internal.analytics

/** Why the accounts changed (the "from" of the flow that saved or removed one), sent with the announcement. */
data class AnalyticsReason(val value: String)
