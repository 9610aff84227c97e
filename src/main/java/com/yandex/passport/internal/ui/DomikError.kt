package com.yandex.passport.internal.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * An error shown by the sign-in screens: the service's error code and the exception behind it.
 * Parcelled as the code string, then the exception as a serializable (as VariantParcelCreator's
 * case 12 reads it; that creator is not in the build yet).
 */
data class DomikError @JvmOverloads constructor(
    @JvmField val errorCode: String,
    @JvmField val throwable: Throwable? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(errorCode)
        dest.writeSerializable(throwable)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DomikError> = object : Parcelable.Creator<DomikError> {
            override fun createFromParcel(parcel: Parcel) =
                DomikError(parcel.readString()!!, parcel.readSerializable() as Throwable?)

            override fun newArray(size: Int) = arrayOfNulls<DomikError>(size)
        }
    }
}
