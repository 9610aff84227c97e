/*
 * Wraps one forwarded track id as the request's only argument, kept under a private parcelable
 * param, so a Bundle holding that key rebuilds the same request.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle
import com.yandex.passport.internal.entities.TrackId

/** Request for AuthorizeByTrackId: the track another device forwarded; answers with the account. */
class AuthorizeByForwardTrackRequest(trackId: TrackId) : MethodRequest(ApiMethodName.AuthorizeByTrackId) {

    /**
     * The track-id param is required, so a Bundle without its key fails here with
     * IllegalStateException.
     */
    constructor(bundle: Bundle) : this(TRACK_ID.parse(bundle))

    val trackId = TypedArgument(TRACK_ID, trackId)

    override val arguments: List<MethodArgument> = listOf(this.trackId)

    override val resultHandler: MethodParam = PassportAccountKind.PASSPORT_ACCOUNT

    companion object {
        private val TRACK_ID = BundleParam.parcelable<TrackId>("passport-track-id")
    }
}
