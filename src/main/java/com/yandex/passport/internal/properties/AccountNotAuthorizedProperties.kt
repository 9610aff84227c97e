package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.internal.entities.EntityParcelCreator
import com.yandex.passport.common.account.Uid

data class AccountNotAuthorizedProperties(
    val uid: Uid,
    val theme: PassportTheme,
    val message: String?,
    val loginProperties: LoginProperties
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes uid, theme, message and login properties in this order; the reader must consume them
     * in the same sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        uid.writeToParcel(parcel, flags)
        parcel.writeString(theme.name)
        // A null message is written as a null string, so no presence flag is needed.
        parcel.writeString(message)
        loginProperties.writeToParcel(parcel, flags)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<AccountNotAuthorizedProperties> =
            EntityParcelCreator(24) as Parcelable.Creator<AccountNotAuthorizedProperties>
    }
}
