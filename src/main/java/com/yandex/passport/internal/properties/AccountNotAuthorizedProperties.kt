/*
 * Packs the data for the account-not-authorized screen into a Parcel: the account uid, the theme,
 * an optional message and the login properties. The uid and the login properties write themselves
 * straight into the parcel with no class tag. CREATOR therefore rebuilds them through
 * parcelableCreator in exactly the same order.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportTheme
import kotlinx.parcelize.parcelableCreator
import com.yandex.passport.internal.entities.Uid2

data class AccountNotAuthorizedProperties(
    val uid: Uid2,
    val theme: PassportTheme,
    val message: String?,
    val loginProperties: LoginProperties
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing inline means that only Uid2's own creator can read this part back, so it must
        // come first on both sides.
        uid.writeToParcel(parcel, flags)
        parcel.writeString(theme.name)
        // A null message survives the round trip, because writeString accepts null and readString
        // returns it.
        parcel.writeString(message)
        loginProperties.writeToParcel(parcel, flags)
    }

    companion object {
        // Reads the fields in the order writeToParcel writes them
        @JvmField
        val CREATOR: Parcelable.Creator<AccountNotAuthorizedProperties> = object : Parcelable.Creator<AccountNotAuthorizedProperties> {
            override fun createFromParcel(parcel: Parcel) = AccountNotAuthorizedProperties(
                parcelableCreator<Uid2>().createFromParcel(parcel),
                PassportTheme.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcelableCreator<LoginProperties>().createFromParcel(parcel),
            )

            override fun newArray(size: Int) = arrayOfNulls<AccountNotAuthorizedProperties>(size)
        }
    }
}
