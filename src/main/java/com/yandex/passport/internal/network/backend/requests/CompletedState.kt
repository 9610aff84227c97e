package com.yandex.passport.internal.network.backend.requests

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.entities.EntityParcelCreator

/**
 * The completed state of a track (see [TrackResult]); a singleton, so its parcel holds one int and reading
 * it back gives this same instance.
 */
internal object CompletedState : BaseRequestParcelable() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    override fun describeContents(): Int = 0

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<CompletedState> = EntityParcelCreator(13) as Parcelable.Creator<CompletedState>
}
