/*
 * Singleton credentials variant that carries no data and writes one int marker to a parcel.
 */
package com.yandex.passport.internal.credentials

import android.os.Parcel
import android.os.Parcelable

object EmptyCredentials : Credentials2 {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<EmptyCredentials> {
        // Reading the int consumes the marker writeToParcel wrote, and the same instance is
        // returned.
        override fun createFromParcel(parcel: Parcel) = EmptyCredentials.also { parcel.readInt() }
        override fun newArray(size: Int) = arrayOfNulls<EmptyCredentials>(size)
    }
}
