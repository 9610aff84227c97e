package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.internal.entities.EntityParcelCreator
import com.yandex.passport.internal.entities.Partitions
import com.yandex.passport.common.account.Uid

data class BindPhoneProperties(
    val theme: PassportTheme,
    val uid: Uid,
    val phoneNumber: String?,
    val isPhoneEditable: Boolean,
    val webAmProperties: SessionProperties?,
    val partitions: Partitions,
    val headers: LinkedHashMap<String, String>
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order is theme, uid, phone, editable flag, optional web properties, partitions,
     * then headers; the reader must match it exactly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(theme.name)
        uid.writeToParcel(dest, flags)
        dest.writeString(phoneNumber)
        dest.writeInt(if (isPhoneEditable) 1 else 0)
        // The flag, 1 or 0, tells the reader whether a SessionProperties block follows, so a null
        // value writes only the flag.
        if (webAmProperties != null) {
            dest.writeInt(1)
            webAmProperties.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        // Only each partition's value string is written, as a string list.
        dest.writeStringList(partitions.map { it.value })
        // Headers are written as a count and then key and value pairs, in the LinkedHashMap's
        // insertion order.
        dest.writeInt(headers.size)
        headers.forEach { (key, value) ->
            dest.writeString(key)
            dest.writeString(value)
        }
    }

    override fun toString(): String =
        "BindPhoneProperties(theme=$theme, uid=$uid, phoneNumber=$phoneNumber, isPhoneEditable=$isPhoneEditable, webAmProperties=$webAmProperties, partitions=$partitions, headers=$headers)"

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<BindPhoneProperties> =
            EntityParcelCreator(28) as Parcelable.Creator<BindPhoneProperties>
    }
}
