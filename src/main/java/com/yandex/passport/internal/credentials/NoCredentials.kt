package com.yandex.passport.internal.credentials

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

object NoCredentials : Credentials2 {
    override fun describeContents(): Int = 0

    /**
     * Writes a single int so the parcel is never empty for this stateless singleton.
     */
    override fun writeToParcel(out: Parcel, flags: Int): Unit = out.writeInt(1)

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR = ParcelCreator(18) as Parcelable.Creator<NoCredentials>
}
