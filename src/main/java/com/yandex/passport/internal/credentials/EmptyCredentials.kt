package com.yandex.passport.internal.credentials

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

object EmptyCredentials : Credentials2 {
    override fun describeContents(): Int = 0

    /**
     * Writes one int, the same as NoCredentials; no other state is written.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR = ParcelCreator(19) as Parcelable.Creator<EmptyCredentials>
}
