package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.Environment2

/**
 * What a user signs in with by password: the environment, the login, the password and the
 * captcha answer when one was asked for.
 */
data class AccountDetails(
    val environment: Environment2,
    val login: String,
    val password: String,
    val captchaAnswer: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(environment.id)
        out.writeString(login)
        out.writeString(password)
        out.writeString(captchaAnswer)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountDetails> {
            override fun createFromParcel(parcel: Parcel) = AccountDetails(
                Environment2.from(parcel.readInt()), parcel.readString()!!, parcel.readString()!!, parcel.readString(),
            )

            override fun newArray(size: Int): Array<AccountDetails?> = arrayOfNulls(size)
        }
    }
}
