package com.yandex.passport.internal.credentials

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.util.TextUtils2
import parcel.ParcelCreator

/**
 * Пара клиентский идентификатор/секрет
 */
data class Credentials3(
    val encryptedId: String,
    val encryptedSecret: String
) : Parcelable {
    /**
     * Derived on every construction, including unparcelling; only the encrypted pair is parcelled
     * and printed.
     */
    val maskedId: String = TextUtils2.decrypt(encryptedId)
    val maskedSecret: String = TextUtils2.decrypt(encryptedSecret)

    override fun describeContents(): Int = 0

    /**
     * Prints only the encrypted fields, keeping decrypted values out of logs.
     */
    override fun toString(): String = "Credentials(encryptedId=$encryptedId, encryptedSecret=$encryptedSecret)"

    /**
     * Field order must match the reading order in CREATOR: id first, then secret.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(encryptedId)
        out.writeString(encryptedSecret)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator(21) as Parcelable.Creator<Credentials3>
    }
}
