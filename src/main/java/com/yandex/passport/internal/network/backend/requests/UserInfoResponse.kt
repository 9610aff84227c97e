package com.yandex.passport.internal.network.backend.requests

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.entities.Partitions
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import time.TimeSpan as TimeMillis
import java.util.concurrent.TimeUnit

@Serializable
data class UserInfoResponse(
    // Filled in locally, never read from the backend payload.
    @Transient val body: String? = null,
    @Transient val eTag: String? = null,
    @Transient val retrievalTime: TimeMillis = TimeMillis(0L),
    val status: String? = null,
    val uidValue: Long,
    val displayName: String,
    val normalizedDisplayLogin: String? = null,
    val primaryAliasType: Int,
    val nativeDefaultEmail: String? = null,
    val avatarUrl: String? = null,
    val isAvatarEmpty: Boolean = false,
    val socialProviderCode: String? = null,
    val hasPassword: Boolean = false,
    val yandexoidLogin: String? = null,
    val isBetaTester: Boolean = false,
    val hasPlus: Boolean = false,
    val hasMusicSubscription: Boolean = false,
    val firstName: String? = null,
    val lastName: String? = null,
    val birthday: String? = null,
    val xTokenIssuedAt: Int = 0,
    val displayLogin: String? = null,
    val publicId: String? = null,
    val isChild: Boolean = false,
    val machineReadableLogin: String? = null,
    val is2faEnabled: Boolean = false,
    val isSms2faEnabled: Boolean = false,
    val isRfc2faEnabled: Boolean = false,
    val partitions: Partitions = Partitions.createDefault(),
    val isPictureLoginForbidden: Boolean = false,
    val isXtokenTrusted: Boolean = false,
    val hasPlusCard: Boolean = false,
    val hasProCard: Boolean = false,
    val hasFamily: Boolean = false,
    val isDriveUser: Boolean = false,
    val isTaxiCompanyBound: Boolean = false,
    val locationId: Long? = null,
    val isComplete: Boolean = false,
    val isCompletionAvailable: Boolean = false,
    val isCompletionRecommended: Boolean = false,
    val isCompletionRequired: Boolean = false,
    val completionUrl: String? = null,
    val members: List<Member> = emptyList(),
    val xTokenClientId: String? = null,
    val xTokenNeedReset: Boolean = false,
) : Parcelable {

    // CREATOR is the static field Android looks up to rebuild this type from a parcel; it reads
    // back what writeToParcel writes.
    companion object {
        @JvmField
        val CREATOR = UserInfoResponseCreator
    }

    // No file descriptors are written, so no content flags are reported.
    override fun describeContents(): Int = 0

    // Printed under the name "Response".
    override fun toString(): String =
        "Response(body=$body, eTag=$eTag, retrievalTime=$retrievalTime, status=$status, uidValue=$uidValue" +
            ", displayName=$displayName, normalizedDisplayLogin=$normalizedDisplayLogin" +
            ", primaryAliasType=$primaryAliasType, nativeDefaultEmail=$nativeDefaultEmail, avatarUrl=$avatarUrl" +
            ", isAvatarEmpty=$isAvatarEmpty, socialProviderCode=$socialProviderCode, hasPassword=$hasPassword" +
            ", yandexoidLogin=$yandexoidLogin, isBetaTester=$isBetaTester, hasPlus=$hasPlus" +
            ", hasMusicSubscription=$hasMusicSubscription, firstName=$firstName, lastName=$lastName" +
            ", birthday=$birthday, xTokenIssuedAt=$xTokenIssuedAt, displayLogin=$displayLogin, publicId=$publicId" +
            ", isChild=$isChild, machineReadableLogin=$machineReadableLogin, is2faEnabled=$is2faEnabled" +
            ", isSms2faEnabled=$isSms2faEnabled, isRfc2faEnabled=$isRfc2faEnabled, partitions=$partitions" +
            ", isPictureLoginForbidden=$isPictureLoginForbidden, isXtokenTrusted=$isXtokenTrusted" +
            ", hasPlusCard=$hasPlusCard, hasProCard=$hasProCard, hasFamily=$hasFamily, isDriveUser=$isDriveUser" +
            ", isTaxiCompanyBound=$isTaxiCompanyBound, locationId=$locationId, isComplete=$isComplete" +
            ", isCompletionAvailable=$isCompletionAvailable, isCompletionRecommended=$isCompletionRecommended" +
            ", isCompletionRequired=$isCompletionRequired, completionUrl=$completionUrl, members=$members" +
            ", xTokenClientId=$xTokenClientId, xTokenNeedReset=$xTokenNeedReset)"

    // Writes every field in declaration order with no version marker, so the reading side must
    // consume the exact same sequence; adding, removing or reordering a write here breaks every
    // parcel read back through CREATOR.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The transient fields are still parcelled, so body, eTag and retrievalTime survive a
        // parcel round trip even though serialization skips them.
        out.writeString(body)
        out.writeString(eTag)
        // toMillis on a value already in milliseconds returns it unchanged, so this writes
        // retrievalTime.millis as is; the default TimeMillis(0L) is written as 0.
        out.writeLong(TimeUnit.MILLISECONDS.toMillis(retrievalTime.millis))
        out.writeString(status)
        out.writeLong(uidValue)
        out.writeString(displayName)
        out.writeString(normalizedDisplayLogin)
        out.writeInt(primaryAliasType)
        out.writeString(nativeDefaultEmail)
        out.writeString(avatarUrl)
        // Booleans are written as ints, 1 for true and 0 for false, each taking one int slot in
        // the sequence.
        out.writeInt(if (isAvatarEmpty) 1 else 0)
        out.writeString(socialProviderCode)
        out.writeInt(if (hasPassword) 1 else 0)
        out.writeString(yandexoidLogin)
        out.writeInt(if (isBetaTester) 1 else 0)
        out.writeInt(if (hasPlus) 1 else 0)
        out.writeInt(if (hasMusicSubscription) 1 else 0)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(birthday)
        out.writeInt(xTokenIssuedAt)
        out.writeString(displayLogin)
        out.writeString(publicId)
        out.writeInt(if (isChild) 1 else 0)
        out.writeString(machineReadableLogin)
        out.writeInt(if (is2faEnabled) 1 else 0)
        out.writeInt(if (isSms2faEnabled) 1 else 0)
        out.writeInt(if (isRfc2faEnabled) 1 else 0)
        // Partitions are flattened to their string values, so only the value of each partition
        // survives the round trip through the parcel.
        out.writeStringList(partitions.map { partition -> partition.value })
        out.writeInt(if (isPictureLoginForbidden) 1 else 0)
        out.writeInt(if (isXtokenTrusted) 1 else 0)
        out.writeInt(if (hasPlusCard) 1 else 0)
        out.writeInt(if (hasProCard) 1 else 0)
        out.writeInt(if (hasFamily) 1 else 0)
        out.writeInt(if (isDriveUser) 1 else 0)
        out.writeInt(if (isTaxiCompanyBound) 1 else 0)
        // locationId is copied to a local so the smart cast to non-null holds for writeLong. A
        // null id is written as a single 0 int with no long after it; a present id is a 1 flag
        // followed by the long, so a reader must check the flag before reading.
        val l = locationId
        if (l == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(l)
        }
        out.writeInt(if (isComplete) 1 else 0)
        out.writeInt(if (isCompletionAvailable) 1 else 0)
        out.writeInt(if (isCompletionRecommended) 1 else 0)
        out.writeInt(if (isCompletionRequired) 1 else 0)
        out.writeString(completionUrl)
        // Members are written as a count followed by each member's own parcel form, with no
        // per-item length, so a reader must read exactly size members in order. An empty list
        // writes only the 0 count.
        val size = members.size
        out.writeInt(size)
        for (i in 0 until size) {
            members[i].writeToParcel(out, flags)
        }
        out.writeString(xTokenClientId)
        out.writeInt(if (xTokenNeedReset) 1 else 0)
    }
}
