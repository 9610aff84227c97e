/*
 * Carries the account-list screen settings (show mode, branding and two flags) between Android
 * components through a Parcel. writeToParcel writes the show mode as its enum name, the branding
 * as a nested parcelable, then each flag as an int. CREATOR reads the same sequence back, so the
 * two sides must be changed together.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.AccountListPropertiesContract
import com.yandex.passport.api.Branding
import com.yandex.passport.api.ShowMode

data class AccountListProperties(
    override val showMode: ShowMode,
    override val branding: Branding,
    override val showCloseButton: Boolean,
    override val markPlusUsers: Boolean,
) : AccountListPropertiesContract, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(showMode.name)
        parcel.writeParcelable(branding, flags)
        // Booleans travel as 1 or 0 and are read back with != 0, so any nonzero int means true.
        parcel.writeInt(if (showCloseButton) 1 else 0)
        parcel.writeInt(if (markPlusUsers) 1 else 0)
    }

    companion object {
        // Reads the fields in the order writeToParcel writes them
        @JvmField
        val CREATOR: Parcelable.Creator<AccountListProperties> = object : Parcelable.Creator<AccountListProperties> {
            override fun createFromParcel(parcel: Parcel) = AccountListProperties(
                ShowMode.valueOf(parcel.readString()!!),
                parcel.readParcelable<Branding>(AccountListProperties::class.java.classLoader)!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )

            override fun newArray(size: Int) = arrayOfNulls<AccountListProperties>(size)
        }
    }
}
