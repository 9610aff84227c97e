package com.yandex.passport.api

import android.os.Parcel
import android.os.Parcelable

/** A named partition of accounts; its [value] is the partition's name. */
data class Partition(val value: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(value)

    companion object {
        /** Fails with IllegalArgumentException for a blank name. */
        @JvmStatic
        fun validate(value: String) {
            require(value.isNotBlank()) { "Partition must not be blank" }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Partition> {
            override fun createFromParcel(parcel: Parcel) = Partition(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<Partition>(size)
        }
    }
}
