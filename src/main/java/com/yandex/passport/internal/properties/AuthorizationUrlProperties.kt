package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.entities.EntityParcelCreator
import com.yandex.passport.common.account.Uid

data class AuthorizationUrlProperties(
    val uid: Uid,
    val returnUrl: String,
    val tld: String,
    val analyticsParams: Map<String, String>
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Each map is written as its size followed by alternating key and value strings; two entries
     * produce one int and four strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        uid.writeToParcel(parcel, flags)
        parcel.writeString(returnUrl)
        parcel.writeString(tld)
        // The reader relies on this count to know how many key and value pairs follow; an empty
        // map writes only 0.
        parcel.writeInt(analyticsParams.size)
        analyticsParams.forEach { (k, v) ->
            parcel.writeString(k)
            parcel.writeString(v)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<AuthorizationUrlProperties> =
            EntityParcelCreator(26) as Parcelable.Creator<AuthorizationUrlProperties>
    }
}
