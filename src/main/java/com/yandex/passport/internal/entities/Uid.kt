package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

/**
 * Carries a single Int value; the parcel layout is just that one int.
 */
class Uid(val value: Int) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(value)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Uid> = ParcelCreator(22)
    }
}
