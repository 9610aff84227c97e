/*
 * Carries login options between Android components by flattening them into a Parcel and rebuilding
 * them from it in the same field order.
 */
package com.yandex.passport.sloth.dependencies

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.sloth.data.SlothData
import java.util.EnumSet

internal data class SlothLoginProperties(
    val source: String,
    val isSocialAuthorizationEnabled: Boolean,
    val isNoReturnToHost: Boolean,
    val isEnable2fa: Boolean,
    val additionalActionRequest: String?,
    val theme: SlothData,
    val supportedAccountTypes: EnumSet<YandexAccountType>,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Booleans are written as ints 1 or 0 because the reader tests each one with != 0. The theme
     * is written by its enum name, and SlothData.valueOf throws IllegalArgumentException if that
     * name matches no constant.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(source)
        out.writeInt(if (isSocialAuthorizationEnabled) 1 else 0)
        out.writeInt(if (isNoReturnToHost) 1 else 0)
        out.writeInt(if (isEnable2fa) 1 else 0)
        // This may be null, so the reader uses readString without !!. By contrast, source and the
        // theme name are read with !!.
        out.writeString(additionalActionRequest)
        out.writeString(theme.name)
        // The EnumSet goes through Java serialization and is cast back without a check when read.
        out.writeSerializable(supportedAccountTypes)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SlothLoginProperties> = object : Parcelable.Creator<SlothLoginProperties> {
            // Reads the fields in the order writeToParcel writes them (the shared variant
            // creator's code 28).
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) = SlothLoginProperties(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                SlothData.valueOf(parcel.readString()!!),
                parcel.readSerializable() as EnumSet<YandexAccountType>,
            )

            override fun newArray(size: Int) = arrayOfNulls<SlothLoginProperties>(size)
        }
    }
}
