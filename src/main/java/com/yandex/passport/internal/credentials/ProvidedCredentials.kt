package com.yandex.passport.internal.credentials

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

data class ProvidedCredentials(
    val clientCredentials: Credentials3
) : Credentials2 {
    override fun describeContents(): Int = 0
    /**
     * Only the nested Credentials3 is written, so reading back needs its own creator.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeParcelable(clientCredentials, flags)
    /**
     * Uses Credentials3's toString, which prints only the encrypted strings.
     */
    override fun toString(): String = "Provided(clientCredentials=$clientCredentials)"

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ProvidedCredentials> =
            ParcelCreator(20) as Parcelable.Creator<ProvidedCredentials>
    }
}
