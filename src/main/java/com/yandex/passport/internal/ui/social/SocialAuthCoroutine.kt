/*
 * Suspends while collecting the authenticator state's events, passing each to an EventCollector
 * bound to this fragment.
 */
package com.yandex.passport.internal.ui.social

import app.sync2.EventCollector
import com.yandex.passport.internal.ui.social.authenticators.AuthenticatorState

internal suspend fun SocialAuthFragment.socialAuthCoroutine() {
    with((authenticatorState.value as AuthenticatorState)) {
        events.collect(EventCollector(16, this@socialAuthCoroutine))
    }
}
