/*
 * Holds a possibly null master token string and sends it through Android Parcels as a single
 * nullable string, so a null value comes back as null.
 */
package com.yandex.passport.common.account

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.common.exception.PassportCommonException

public data class MasterToken(val value: String?) : Parcelable {

    @Throws(PassportCommonException::class)
    public fun getNonNullValue(): String = value ?: throw PassportCommonException()

    public fun getValueOrDash(): String = value ?: "-"

    /**
     * Null, the literal "invalid_master_token" and the dash from getValueOrDash all count as
     * invalid; for example, MasterToken(null).getValueOrDash() gives "-", and MasterToken("-")
     * reports invalid.
     */
    public fun isInvalid(): Boolean = value == null || value == "invalid_master_token" || value == "-"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<MasterToken> = object : Parcelable.Creator<MasterToken> {
            override fun createFromParcel(parcel: Parcel) = MasterToken(parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<MasterToken>(size)
        }

    }

}
