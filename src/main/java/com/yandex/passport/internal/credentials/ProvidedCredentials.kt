/*
 * Credentials variant that wraps a caller-supplied Credentials3. The wrapped object is written as
 * a nested parcelable and read back with the Credentials3 class loader.
 */
package com.yandex.passport.internal.credentials

import android.os.Parcel
import android.os.Parcelable

data class ProvidedCredentials(
    val clientCredentials: Credentials3
) : Credentials2 {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeParcelable(clientCredentials, flags)
    override fun toString(): String = "Provided(clientCredentials=$clientCredentials)"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProvidedCredentials> {
            // The class-loader overload of readParcelable is deprecated on newer Android versions,
            // hence the suppression; a null entry throws.
            @Suppress("DEPRECATION")
            override fun createFromParcel(parcel: Parcel) =
                ProvidedCredentials(parcel.readParcelable(Credentials3::class.java.classLoader)!!)
            override fun newArray(size: Int) = arrayOfNulls<ProvidedCredentials>(size)
        }
    }
}
