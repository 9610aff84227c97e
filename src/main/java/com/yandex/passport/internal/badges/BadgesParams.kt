/*
 * Carries the raw user-info JSON and the candidate badges into BadgesFilter.
 */
package com.yandex.passport.internal.badges

internal data class BadgesParams(val rawUserInfo: String, val badges: List<Badge>) {
    override fun toString(): String = "Params(rawUserInfo=$rawUserInfo, badges=$badges)"
}
