/*
 * Parcels the phone-binding screen settings. Scalars go first, then an optional session block
 * guarded by a flag, the partitions as a list of strings, and the headers as a count followed by
 * pairs. CREATOR reads the same sequence back in the same order and rebuilds Partition objects and
 * a LinkedHashMap from the raw strings.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.api.Partition
import com.yandex.passport.internal.entities.Uid2
import kotlinx.parcelize.parcelableCreator
import com.yandex.passport.internal.entities.Partitions

data class BindPhoneProperties(
    val theme: PassportTheme,
    val uid: Uid2,
    val phoneNumber: String?,
    val isPhoneEditable: Boolean,
    val webAmProperties: SessionProperties?,
    val partitions: Partitions,
    val headers: LinkedHashMap<String, String>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(theme.name)
        uid.writeToParcel(dest, flags)
        dest.writeString(phoneNumber)
        dest.writeInt(if (isPhoneEditable) 1 else 0)
        // The 1 or 0 flag tells the reader whether a SessionProperties block follows, because it
        // has no other way to detect null.
        if (webAmProperties != null) {
            dest.writeInt(1)
            webAmProperties.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        // Only each partition's string value is stored, and the reader wraps each string back in
        // Partition; for example, a partition whose value is "x" is written as "x".
        dest.writeStringList(partitions.map { it.value })
        // Headers are a LinkedHashMap, so writing them in iteration order and reading them with
        // put keeps their original order.
        dest.writeInt(headers.size)
        headers.forEach { (key, value) ->
            dest.writeString(key)
            dest.writeString(value)
        }
    }

    override fun toString(): String =
        "BindPhoneProperties(theme=$theme, uid=$uid, phoneNumber=$phoneNumber, isPhoneEditable=$isPhoneEditable, webAmProperties=$webAmProperties, partitions=$partitions, headers=$headers)"

    companion object {
        // Reads the fields in the order writeToParcel writes them
        @JvmField
        val CREATOR: Parcelable.Creator<BindPhoneProperties> = object : Parcelable.Creator<BindPhoneProperties> {
            // The phone number may come back as null; the theme string must be present, or !!
            // throws.
            override fun createFromParcel(parcel: Parcel) = BindPhoneProperties(
                PassportTheme.valueOf(parcel.readString()!!),
                parcelableCreator<Uid2>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcelableCreator<SessionProperties>().createFromParcel(parcel) else null,
                Partitions(ArrayList<String>().apply { parcel.readStringList(this) }.map { Partition(it) }),
                LinkedHashMap<String, String>().apply {
                    // Reads as many key/value pairs as the count says; if a key repeats, the later
                    // value replaces the earlier one, and a null string throws.
                    repeat(parcel.readInt()) { put(parcel.readString()!!, parcel.readString()!!) }
                },
            )

            override fun newArray(size: Int) = arrayOfNulls<BindPhoneProperties>(size)
        }
    }
}
