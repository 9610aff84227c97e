/*
 * Parcels what account deletion needs: the uid, the progress display settings, a theme and request
 * headers. The uid and the progress properties write themselves inline, and the headers follow as
 * a count and then key/value pairs. CREATOR reads each part back in the same order using the
 * nested types' own creators.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportTheme
import kotlinx.parcelize.parcelableCreator
import com.yandex.passport.internal.entities.Uid2

data class DeleteAccountProperties(
    val uid: Uid2,
    val progressProperties: ProgressProperties,
    val theme: PassportTheme,
    val headers: Map<String, String>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        uid.writeToParcel(parcel, flags)
        // Because it is written inline with no marker, the reader must call ProgressProperties'
        // creator at exactly this point.
        progressProperties.writeToParcel(parcel, flags)
        parcel.writeString(theme.name)
        // For example, one header h=v is written as 1, "h", "v".
        parcel.writeInt(headers.size)
        headers.forEach { (k, v) ->
            parcel.writeString(k)
            parcel.writeString(v)
        }
    }

    companion object {
        // Reads the fields in the order writeToParcel writes them
        @JvmField
        val CREATOR: Parcelable.Creator<DeleteAccountProperties> = object : Parcelable.Creator<DeleteAccountProperties> {
            // toMap keeps the order in which the pairs were written; a null key or value throws
            // through !!.
            override fun createFromParcel(parcel: Parcel) = DeleteAccountProperties(
                parcelableCreator<Uid2>().createFromParcel(parcel),
                parcelableCreator<ProgressProperties>().createFromParcel(parcel),
                PassportTheme.valueOf(parcel.readString()!!),
                List(parcel.readInt()) { parcel.readString()!! to parcel.readString()!! }.toMap(),
            )

            override fun newArray(size: Int) = arrayOfNulls<DeleteAccountProperties>(size)
        }
    }
}
