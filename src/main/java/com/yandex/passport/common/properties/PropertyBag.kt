package com.yandex.passport.common.properties

import android.os.Parcel
import android.os.Parcelable

/**
 * The extra properties a sloth session's params carry (SlothParams.properties): a number and three
 * switches, as the user-menu and delete-forever screens build them (15, false, false, false).
 * Nothing reads them back beyond the parcel.
 */
data class PropertyBag(
    val flags: Int,
    val first: Boolean,
    val second: Boolean,
    val third: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.flags)
        out.writeInt(if (first) 1 else 0)
        out.writeInt(if (second) 1 else 0)
        out.writeInt(if (third) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PropertyBag> = object : Parcelable.Creator<PropertyBag> {
            override fun createFromParcel(parcel: Parcel) = PropertyBag(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )

            override fun newArray(size: Int) = arrayOfNulls<PropertyBag>(size)
        }
    }
}
