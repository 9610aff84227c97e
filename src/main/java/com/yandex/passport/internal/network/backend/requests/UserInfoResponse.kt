/*
 * Holds the user profile that the backend returns as JSON, decoded by kotlinx.serialization
 * through the SerialName keys, plus three local fields that the payload never fills. The same
 * object also travels between Android components as a Parcelable: writeToParcel flattens every
 * field into a Parcel in one fixed order, and UserInfoResponseCreator, exposed through CREATOR,
 * rebuilds it from that stream. Because a Parcel carries no field names, the write order here and
 * the read order in the creator form one format and must change together. Fields without a
 * default, such as uid, display_name and primary_alias_type, must be present in the JSON for
 * decoding to succeed.
 */
package com.yandex.passport.internal.network.backend.requests

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.entities.Partitions
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import time.TimeSpan as TimeMillis
import java.util.concurrent.TimeUnit

// The wire names are those that the decompiled serializer (GetUserInfoRequestResponseSerializer) reads.
@Serializable
data class UserInfoResponse(
    // Filled in locally, never read from the backend payload.
    @Transient val body: String? = null,
    @Transient val eTag: String? = null,
    @Transient val retrievalTime: TimeMillis = TimeMillis(0L),
    val status: String? = null,
    @SerialName("uid") val uidValue: Long,
    @SerialName("display_name") val displayName: String,
    @SerialName("normalized_display_login") val normalizedDisplayLogin: String? = null,
    @SerialName("primary_alias_type") val primaryAliasType: Int,
    @SerialName("native_default_email") val nativeDefaultEmail: String? = null,
    @SerialName("avatar_url") val avatarUrl: String? = null,
    @SerialName("is_avatar_empty") val isAvatarEmpty: Boolean = false,
    @SerialName("social_provider") val socialProviderCode: String? = null,
    @SerialName("has_password") val hasPassword: Boolean = false,
    @SerialName("yandexoid_login") val yandexoidLogin: String? = null,
    @SerialName("is_beta_tester") val isBetaTester: Boolean = false,
    @SerialName("has_plus") val hasPlus: Boolean = false,
    @SerialName("has_music_subscription") val hasMusicSubscription: Boolean = false,
    @SerialName("firstname") val firstName: String? = null,
    @SerialName("lastname") val lastName: String? = null,
    val birthday: String? = null,
    @SerialName("x_token_issued_at") val xTokenIssuedAt: Int = 0,
    @SerialName("display_login") val displayLogin: String? = null,
    @SerialName("public_id") val publicId: String? = null,
    @SerialName("is_child") val isChild: Boolean = false,
    @SerialName("machine_readable_login") val machineReadableLogin: String? = null,
    @SerialName("is_2fa_enabled") val is2faEnabled: Boolean = false,
    @SerialName("is_sms_2fa_enabled") val isSms2faEnabled: Boolean = false,
    @SerialName("is_rfc_2fa_enabled") val isRfc2faEnabled: Boolean = false,
    val partitions: Partitions = Partitions.createDefault(),
    @SerialName("picture_login_forbidden") val isPictureLoginForbidden: Boolean = false,
    @SerialName("is_xtoken_trusted") val isXtokenTrusted: Boolean = false,
    @SerialName("plus_card") val hasPlusCard: Boolean = false,
    @SerialName("pro_card") val hasProCard: Boolean = false,
    @SerialName("has_family") val hasFamily: Boolean = false,
    @SerialName("drive_user") val isDriveUser: Boolean = false,
    @SerialName("is_taxi_company_bound") val isTaxiCompanyBound: Boolean = false,
    @SerialName("location_id") val locationId: Long? = null,
    @SerialName("is_complete") val isComplete: Boolean = false,
    @SerialName("is_completion_available") val isCompletionAvailable: Boolean = false,
    @SerialName("is_completion_recommended") val isCompletionRecommended: Boolean = false,
    @SerialName("is_completion_required") val isCompletionRequired: Boolean = false,
    @SerialName("completion_url") val completionUrl: String? = null,
    val members: List<Member> = emptyList(),
    @SerialName("x_token_client_id") val xTokenClientId: String? = null,
    @SerialName("x_token_need_reset") val xTokenNeedReset: Boolean = false,
) : Parcelable {

    // CREATOR is the static field Android looks up to rebuild this type from a parcel; it reads
    // back what writeToParcel writes.
    companion object {
        /**
         * JvmField turns CREATOR into a public static field of UserInfoResponse itself; without it
         * Kotlin would keep the value behind a Companion getter, and the framework's lookup of a
         * static CREATOR field would fail when unparcelling.
         */
        @JvmField
        val CREATOR = UserInfoResponseCreator
    }

    // Zero means the parcel holds no special objects such as file descriptors.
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

    // Writes one value per field in declaration order, with no names or version marker, so any
    // field that is added, removed or moved here must be changed at the same place in
    // UserInfoResponseCreator, or every later read shifts and decodes the wrong values. The flags
    // are only passed on to each Member.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(body)
        out.writeString(eTag)
        // Converting milliseconds to milliseconds returns the value unchanged, so the raw count is
        // written as a Long: a retrievalTime of 1500 ms goes out as 1500.
        out.writeLong(TimeUnit.MILLISECONDS.toMillis(retrievalTime.millis))
        out.writeString(status)
        out.writeLong(uidValue)
        out.writeString(displayName)
        out.writeString(normalizedDisplayLogin)
        out.writeInt(primaryAliasType)
        out.writeString(nativeDefaultEmail)
        out.writeString(avatarUrl)
        // Each Boolean in this method goes out as an Int, 1 for true and 0 for false, so the
        // creator has to read an Int at each of these positions and map it back.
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
        // Partitions are flattened to the list of their string values; writeStringList puts the
        // element count first, so an empty set still writes a count of zero before the next field.
        out.writeStringList(partitions.map { partition -> partition.value })
        out.writeInt(if (isPictureLoginForbidden) 1 else 0)
        out.writeInt(if (isXtokenTrusted) 1 else 0)
        out.writeInt(if (hasPlusCard) 1 else 0)
        out.writeInt(if (hasProCard) 1 else 0)
        out.writeInt(if (hasFamily) 1 else 0)
        out.writeInt(if (isDriveUser) 1 else 0)
        out.writeInt(if (isTaxiCompanyBound) 1 else 0)
        // The optional location uses a presence flag: null writes just 0, while 213 writes 1 and
        // then 213 as a Long, so the reader must check the flag before reading a Long.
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
        // Members are written as a count followed by each Member's own fields, inline rather than
        // via writeParcelable, so no class name is stored; two members give 2 and then two
        // records, an empty list gives only 0.
        val size = members.size
        out.writeInt(size)
        for (i in 0 until size) {
            members[i].writeToParcel(out, flags)
        }
        // These two fields close the record; a field appended after them must also be read last by
        // the creator.
        out.writeString(xTokenClientId)
        out.writeInt(if (xTokenNeedReset) 1 else 0)
    }
}
