/*
 * Parcels the settings for the QR-code sign-in screen. Enums are written by name, booleans as 1 or
 * 0, and the two optional resource ids as a presence flag followed by the value only when one is
 * present. CREATOR consumes the ints in the same order, so adding a field means adding it at the
 * matching position on both sides.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportTheme

data class AuthByQrProperties(
    val theme: PassportTheme,
    val environment: com.yandex.passport.internal.Environment,
    val isShowSkipButton: Boolean,
    val isShowSettingsButton: Boolean,
    val isFinishWithoutDialogOnError: Boolean,
    val lottieSpinnerResId: Int?,
    val backgroundResId: Int?,
    val skipBackButton: Boolean,
    val origin: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(theme.name)
        // The environment is stored by its name and restored with Environment.valueOf, so renaming
        // a constant breaks parcels that were written earlier.
        parcel.writeString(environment.name)
        parcel.writeInt(if (isShowSkipButton) 1 else 0)
        parcel.writeInt(if (isShowSettingsButton) 1 else 0)
        parcel.writeInt(if (isFinishWithoutDialogOnError) 1 else 0)
        // Optional ints are written as a presence flag followed by the value
        if (lottieSpinnerResId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, null becomes the single int 0, while 42 becomes the two ints 1, 42; the
            // reader reads the second int only after a nonzero flag.
            parcel.writeInt(lottieSpinnerResId)
        }
        if (backgroundResId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(backgroundResId)
        }
        parcel.writeInt(if (skipBackButton) 1 else 0)
        // origin may be null; writeString and readString carry null through unchanged.
        parcel.writeString(origin)
    }

    companion object {
        // Reads the fields in the order writeToParcel writes them
        @JvmField
        val CREATOR: Parcelable.Creator<AuthByQrProperties> = object : Parcelable.Creator<AuthByQrProperties> {
            // Each optional id is read as a flag first, and its value is read only when that flag
            // is nonzero, which mirrors the writer.
            override fun createFromParcel(parcel: Parcel) = AuthByQrProperties(
                PassportTheme.valueOf(parcel.readString()!!),
                com.yandex.passport.internal.Environment.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readInt() != 0,
                parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<AuthByQrProperties>(size)
        }
    }
}
