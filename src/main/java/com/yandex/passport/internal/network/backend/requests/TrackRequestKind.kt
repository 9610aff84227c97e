package com.yandex.passport.internal.network.backend.requests

/**
 * The states a track reached by a magic link or QR code is passed in (as the track state of
 * AuthByQrLinkMethod); only a track in [VALID] is authorized. A state keeps its equality across a
 * parcel, being an [UnknownState] of its name.
 */
internal object TrackRequestKind {
    @JvmField
    val VALID: BaseRequestParcelable = UnknownState("valid")
}
