/*
 * Holds a client id/secret pair in encrypted form and exposes the decrypted values as maskedId and
 * maskedSecret, computed once at construction. Only the encrypted strings are written to a parcel
 * or shown by toString, so reading from a parcel decrypts them again.
 */
package com.yandex.passport.internal.credentials

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.util.TextUtils2

/**
 * Пара клиентский идентификатор/секрет
 */
data class Credentials3(
    val encryptedId: String,
    val encryptedSecret: String
) : ClientCredentials {
    override val maskedId: String = TextUtils2.decrypt(encryptedId)
    override val maskedSecret: String = TextUtils2.decrypt(encryptedSecret)
    /**
     * Same value as maskedId.
     */
    val clientId: String get() = maskedId

    override fun describeContents(): Int = 0

    override fun toString(): String = "Credentials(encryptedId=$encryptedId, encryptedSecret=$encryptedSecret)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(encryptedId)
        out.writeString(encryptedSecret)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Credentials3> {
            // Reads the two strings in the order writeToParcel wrote them; a null string in the
            // parcel throws.
            override fun createFromParcel(parcel: Parcel) = Credentials3(parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<Credentials3>(size)
        }
    }
}
