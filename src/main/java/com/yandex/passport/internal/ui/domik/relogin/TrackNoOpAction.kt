/*
 * Supplies a track callback that does nothing, filling that slot in the relogin SMS request.
 */
package com.yandex.passport.internal.ui.domik.relogin

import com.yandex.passport.internal.ui.domik.DomikTrack

internal object TrackNoOpAction : (DomikTrack) -> Unit {
    override fun invoke(track: DomikTrack) = Unit
}
