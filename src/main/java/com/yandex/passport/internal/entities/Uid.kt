/*
 * Wraps one Int as a Parcelable. writeToParcel writes only that int and CREATOR reads one int
 * back, so the two must change together.
 */
package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable

class Uid(val value: Int) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(value)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Uid> {
            override fun createFromParcel(parcel: Parcel) = Uid(parcel.readInt())
            override fun newArray(size: Int) = arrayOfNulls<Uid>(size)
        }
    }
}
