package com.yandex.passport.internal.core.announcing

/**
 * An announcement that the accounts changed, as an app of the group broadcast it: [id] is its
 * action, [source] the package that sent it, [title] the reason, [subtitle] when it was sent
 * (milliseconds, the sender's clock) and [body] the sender's device.
 */
data class Announcement(
    val id: String,
    val source: String,
    val title: String?,
    val subtitle: String?,
    val body: String?,
)
