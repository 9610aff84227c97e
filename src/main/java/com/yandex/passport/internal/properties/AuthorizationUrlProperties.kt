/*
 * Parcels the inputs needed to build an authorization URL: the uid, the return URL, the top-level
 * domain and the analytics parameters. The map is written as an entry count followed by
 * alternating keys and values. The builder below assembles an instance with an empty map.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.entities.Uid2
import kotlinx.parcelize.parcelableCreator

data class AuthorizationUrlProperties(
    val uid: Uid2,
    val returnUrl: String,
    val tld: String,
    val analyticsParams: Map<String, String>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        uid.writeToParcel(parcel, flags)
        parcel.writeString(returnUrl)
        parcel.writeString(tld)
        // For example, {a=1, b=2} is written as 2, "a", "1", "b", "2".
        parcel.writeInt(analyticsParams.size)
        analyticsParams.forEach { (k, v) ->
            parcel.writeString(k)
            parcel.writeString(v)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AuthorizationUrlProperties> {
            // The reader makes count pairs and calls toMap on them, which keeps the written order.
            // A null return URL, TLD, key or value throws through !!.
            override fun createFromParcel(parcel: Parcel) = AuthorizationUrlProperties(
                parcelableCreator<Uid2>().createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                List(parcel.readInt()) { parcel.readString()!! to parcel.readString()!! }.toMap(),
            )
            override fun newArray(size: Int) = arrayOfNulls<AuthorizationUrlProperties>(size)
        }
    }
}

/** Builds [AuthorizationUrlProperties] field by field; the analytics parameters are left empty. */
class AuthorizationUrlPropertiesBuilder {
    var uid: Uid2? = null
    var returnUrl: String? = null
    var tld: String? = null

    /**
     * requireNotNull throws IllegalArgumentException if uid, returnUrl or tld has not been set
     * before build is called.
     */
    fun build(): AuthorizationUrlProperties =
        AuthorizationUrlProperties(requireNotNull(uid), requireNotNull(returnUrl), requireNotNull(tld), emptyMap())
}
