/*
 * Holds a login, a country code, a phone number and a flag for the phone case, and moves them
 * through a Parcel. A shared variant creator builds instances back.
 */
package com.yandex.passport.internal.ui.domik.identifier

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.properties.VariantParcelCreator

internal class Identifier(
    val login: String?,
    val countryCode: String?,
    val phoneNumber: String?,
    val isPhoneNumber: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The creator has to read fields in this same order. The Boolean is written as 1 or 0 because
     * Parcel lacks a direct Boolean write here.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(login)
        out.writeString(countryCode)
        out.writeString(phoneNumber)
        out.writeInt(if (isPhoneNumber) 1 else 0)
    }

    companion object {
        // Shared creator; the argument selects this type's variant.
        @JvmField
        val CREATOR: Parcelable.Creator<Identifier> = VariantParcelCreator(24)
    }
}
