/*
 * Keeps the state of a registration flow in an immutable data class: login properties, name,
 * contact data, password, session, account and mailing choice. Its filter environment comes from
 * the properties, and toRegistrationTrack turns it into an AuthBySmsTrack. Parcelling writes every
 * field in a fixed order, and CREATOR must read them back in exactly that order, or every later
 * field is misread.
 */
package com.yandex.passport.internal.ui.domik

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.account.ParcelableAccount
import com.yandex.passport.internal.entities.PhoneType
import com.yandex.passport.internal.network.response.AccountType
import com.yandex.passport.internal.properties.LoginProperties
import kotlinx.parcelize.parcelableCreator

data class RegistrationTrack(override val properties: LoginProperties,
                             override val lastName: String?,
                             val email: String?,
                             val password: String?,
                             override val firstName: String?,
                             val country: String?,
                             override val phoneNumber: String?,
                             val suggestions: List<String>?,
                             val sessionId: String?,
                             val regOrigin: RegistrationOrigin,
                             val account: ParcelableAccount?,
                             val accountType: AccountType?,
                             val phoneType: PhoneType?,
                             override val login: String?,
                             val isPhoneRequired: Boolean,
                             val unsubscribeMailing: UnsubscribeMailingStatus) : DomikTrack() {

    /**
     * The environment is taken from the primary environment of the properties' filter, so it
     * always follows the properties the track was built with.
     */
    override val filter: Environment2 get() = properties.filter.primaryEnvironment

    override fun toRegistrationTrack(): AuthBySmsTrack {
        // Starts from properties.toAuthBySmsTrack(null), then copies last name, email, password
        // and sessionId and sets isRelogin to false; firstName, phoneNumber and login are not
        // passed on here.
        return properties.toAuthBySmsTrack(null).withLastName(lastName)
            .copy(email = email, isRelogin = false)
            .copy(password = password)
            .copy(sessionId = sessionId)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Properties go first through their own writeToParcel, matching the
        // parcelableCreator<LoginProperties>() read that opens createFromParcel.
        properties.writeToParcel(dest, flags)
        dest.writeString(lastName)
        dest.writeString(email)
        dest.writeString(password)
        dest.writeString(firstName)
        dest.writeString(country)
        dest.writeString(phoneNumber)
        dest.writeStringList(suggestions)
        dest.writeString(sessionId)
        // Enums are stored by name; on read, valueOf throws if the stored name matches no
        // constant.
        dest.writeString(regOrigin.name)
        dest.writeParcelable(account, flags)
        // Nullable enums get a presence int: 0 means null with no string after it, 1 means a name
        // string follows. For example, a null accountType writes only 0.
        if (accountType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(accountType.name)
        }
        if (phoneType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(phoneType.name)
        }
        dest.writeString(login)
        // The boolean is written as 1 or 0; the reader treats any non-zero int as true.
        dest.writeInt(if (isPhoneRequired) 1 else 0)
        dest.writeString(unsubscribeMailing.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationTrack> = object : Parcelable.Creator<RegistrationTrack> {
            // Arguments follow writeToParcel's order; moving a read on either side shifts every
            // field after it.
            override fun createFromParcel(parcel: Parcel): RegistrationTrack = RegistrationTrack(
                parcelableCreator<LoginProperties>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                RegistrationOrigin.valueOf(parcel.readString()!!),
                parcel.readParcelable(RegistrationTrack::class.java.classLoader),
                if (parcel.readInt() == 0) null else AccountType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else PhoneType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readInt() != 0,
                UnsubscribeMailingStatus.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int): Array<RegistrationTrack?> = arrayOfNulls(size)
        }
    }
}
