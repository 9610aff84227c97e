package com.yandex.passport.internal.ui.domik.relogin

import com.yandex.passport.internal.ui.domik.AuthTrack

/**
 * Stateless handler that ignores the track, used where a callback is required but nothing should
 * happen.
 */
internal object TrackNoOpAction : (AuthTrack) -> Unit {
    override fun invoke(track: AuthTrack) = Unit
}
