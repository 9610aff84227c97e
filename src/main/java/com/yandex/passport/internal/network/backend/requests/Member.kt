package com.yandex.passport.internal.network.backend.requests

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Serializable for backend JSON and Parcelable for passing between components; defaults let absent
 * fields decode.
 */
@Serializable
data class Member(
    val uid: Long,
    val hasPlus: Boolean = false,
    val displayLogin: String = "",
    val displayName: String = "",
    val publicName: String = "",
    val avatarUrl: String? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Field order here must match what the creator reads back; hasPlus travels as an int, 1 for
     * true and 0 for false.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(uid)
        out.writeInt(if (hasPlus) 1 else 0)
        out.writeString(displayLogin)
        out.writeString(displayName)
        out.writeString(publicName)
        out.writeString(avatarUrl)
    }

    companion object {
        // Reads back what writeToParcel writes.
        @JvmField
        val CREATOR: Parcelable.Creator<Member> = MemberCreator
    }
}

/** The family members of an account info answer, under the name its result uses. */
typealias FamilyMember = Member
