/*
 * Carries a track id with its request state across Android parcels. writeToParcel stores trackId
 * and then state, and reading goes through the shared EntityParcelCreator.
 */
package com.yandex.passport.internal.network.backend.requests

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.entities.EntityParcelCreator

data class TrackResult(
    val trackId: String,
    val state: BaseRequestParcelable
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(trackId)
        // state is written as a nested Parcelable with the caller's flags, right after trackId.
        parcel.writeParcelable(state, flags)
    }

    companion object {
        // shared creator; the index selects this type
        @JvmField val CREATOR = EntityParcelCreator(11)
    }
}
