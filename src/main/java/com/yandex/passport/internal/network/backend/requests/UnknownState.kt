/*
 * Parcelable wrapper for one state string. writeToParcel stores only that string, and reading it
 * back is left to the shared EntityParcelCreator.
 */
package com.yandex.passport.internal.network.backend.requests

import android.os.Parcel
import com.yandex.passport.internal.entities.EntityParcelCreator
import android.os.Parcelable

internal data class UnknownState(val state: String) : BaseRequestParcelable() {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(state)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnknownState> = EntityParcelCreator(14) as Parcelable.Creator<UnknownState>
    }
}
