/*
 * Rebuilds Member and UserInfoResponse from parcels. Each creator reads values strictly in
 * sequence, so its order must match the writer's. UserInfoResponseCreator reads each list member
 * with MemberCreator, so a change to Member's layout affects both creators.
 */
package com.yandex.passport.internal.network.backend.requests

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.Partition
import com.yandex.passport.internal.entities.Partitions
import time.TimeSpan

/** Reads a [Member] in the order its writeToParcel writes it. */
object MemberCreator : Parcelable.Creator<Member> {
    override fun createFromParcel(parcel: Parcel) = with(parcel) {
        // Reads a long id, then an int flag (non-zero means true), then three required strings and
        // one optional string. A null in any of the three required strings throws here.
        Member(readLong(), readInt() != 0, readString()!!, readString()!!, readString()!!, readString())
    }

    /**
     * Gives an array of nulls of the requested size for the platform to fill.
     */
    override fun newArray(size: Int) = arrayOfNulls<Member>(size)
}

/** Reads a [UserInfoResponse] in the order its writeToParcel writes it. */
object UserInfoResponseCreator : Parcelable.Creator<UserInfoResponse> {
    override fun createFromParcel(parcel: Parcel) = with(parcel) {
        // Booleans are stored as ints, and any non-zero value is true. locationId is read as a
        // flag and then a long only when the flag is set, so a 0 flag gives null and reads no
        // long. members is read as a count n followed by n Members read in place, so a count of 2
        // reads two Members. partitions is read as a required string list, with each string
        // wrapped in a Partition.
        UserInfoResponse(
            body = readString(), eTag = readString(), retrievalTime = TimeSpan(readLong()), status = readString(),
            uidValue = readLong(), displayName = readString()!!, normalizedDisplayLogin = readString(),
            primaryAliasType = readInt(), nativeDefaultEmail = readString(), avatarUrl = readString(),
            isAvatarEmpty = readInt() != 0, socialProviderCode = readString(), hasPassword = readInt() != 0,
            yandexoidLogin = readString(), isBetaTester = readInt() != 0, hasPlus = readInt() != 0,
            hasMusicSubscription = readInt() != 0, firstName = readString(), lastName = readString(),
            birthday = readString(), xTokenIssuedAt = readInt(), displayLogin = readString(), publicId = readString(),
            isChild = readInt() != 0, machineReadableLogin = readString(), is2faEnabled = readInt() != 0,
            isSms2faEnabled = readInt() != 0, isRfc2faEnabled = readInt() != 0,
            partitions = Partitions(createStringArrayList()!!.map { Partition(it) }),
            isPictureLoginForbidden = readInt() != 0, isXtokenTrusted = readInt() != 0, hasPlusCard = readInt() != 0,
            hasProCard = readInt() != 0, hasFamily = readInt() != 0, isDriveUser = readInt() != 0,
            isTaxiCompanyBound = readInt() != 0, locationId = if (readInt() != 0) readLong() else null,
            isComplete = readInt() != 0, isCompletionAvailable = readInt() != 0,
            isCompletionRecommended = readInt() != 0, isCompletionRequired = readInt() != 0,
            completionUrl = readString(), members = List(readInt()) { MemberCreator.createFromParcel(this) },
            xTokenClientId = readString(), xTokenNeedReset = readInt() != 0,
        )
    }

    /**
     * Gives an array of nulls of the requested size for the platform to fill.
     */
    override fun newArray(size: Int) = arrayOfNulls<UserInfoResponse>(size)
}
