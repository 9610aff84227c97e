/*
 * Holds account data parsed from a JSON body, along with the raw body, an eTag and a retrieval
 * time that are kept out of serialization and filled in afterwards. createFromBody splits a
 * "<seconds>:<eTag>" string and hands off to deserialize, which decodes the JSON and copies in
 * those three values. buildETag makes such a string from milliseconds. The object also travels
 * through Android Parcels, where writeToParcel and CREATOR must handle the same fields in the same
 * order and encoding.
 */
package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.Partition
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import strings.normalize
import time.TimeSpan
import java.util.concurrent.TimeUnit

@Serializable
data class UserInfo internal constructor(
    @Transient val body: String? = null,
    @Transient val eTag: String? = null,
    @Transient val retrievalTime: TimeSpan = TimeSpan(0L),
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
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Order matters: each write here is matched by a read at the same position in CREATOR. Adding,
    // removing or reordering a field on one side only shifts every later read.
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(body)
        writeString(eTag)
        // Converting milliseconds to milliseconds leaves the value as is, so this writes
        // retrievalTime.millis unchanged.
        writeLong(TimeUnit.MILLISECONDS.toMillis(retrievalTime.millis))
        writeLong(uidValue)
        writeString(displayName)
        writeString(normalizedDisplayLogin)
        writeInt(primaryAliasType)
        writeString(nativeDefaultEmail)
        writeString(avatarUrl)
        // Booleans are written as 1 or 0 and read back as readInt() != 0, so any nonzero int
        // decodes as true.
        writeInt(if (isAvatarEmpty) 1 else 0)
        writeString(socialProviderCode)
        writeInt(if (hasPassword) 1 else 0)
        writeString(yandexoidLogin)
        writeInt(if (isBetaTester) 1 else 0)
        writeInt(if (hasPlus) 1 else 0)
        writeInt(if (hasMusicSubscription) 1 else 0)
        writeString(firstName)
        writeString(lastName)
        writeString(birthday)
        writeInt(xTokenIssuedAt)
        writeString(displayLogin)
        writeString(publicId)
        writeInt(if (isChild) 1 else 0)
        writeString(machineReadableLogin)
        writeInt(if (is2faEnabled) 1 else 0)
        writeInt(if (isSms2faEnabled) 1 else 0)
        writeInt(if (isRfc2faEnabled) 1 else 0)
        // Partitions are written as a list of their string values. CREATOR reads that list with
        // createStringArrayList and rebuilds each Partition from its string.
        writeStringList(partitions.map(Partition::value))
        writeInt(if (isPictureLoginForbidden) 1 else 0)
        writeInt(if (isXtokenTrusted) 1 else 0)
        writeInt(if (hasPlusCard) 1 else 0)
        writeInt(if (hasProCard) 1 else 0)
        writeInt(if (hasFamily) 1 else 0)
        writeInt(if (isDriveUser) 1 else 0)
        writeInt(if (isTaxiCompanyBound) 1 else 0)
        // A flag int comes first so the reader knows whether a long follows. A null value writes
        // just 0, while a value of 42, for example, writes 1 and then 42L.
        if (locationId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(locationId)
        }
    }

    companion object {

        /** Reads the fields in the order writeToParcel writes them. */
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = object : Parcelable.Creator<UserInfo> {
            override fun createFromParcel(parcel: Parcel): UserInfo = with(parcel) {
                // displayName and the partitions list are forced non-null with !!, so a parcel
                // holding null at either position throws NullPointerException here.
                UserInfo(
                    body = readString(),
                    eTag = readString(),
                    retrievalTime = TimeSpan(readLong()),
                    uidValue = readLong(),
                    displayName = readString()!!,
                    normalizedDisplayLogin = readString(),
                    primaryAliasType = readInt(),
                    nativeDefaultEmail = readString(),
                    avatarUrl = readString(),
                    isAvatarEmpty = readInt() != 0,
                    socialProviderCode = readString(),
                    hasPassword = readInt() != 0,
                    yandexoidLogin = readString(),
                    isBetaTester = readInt() != 0,
                    hasPlus = readInt() != 0,
                    hasMusicSubscription = readInt() != 0,
                    firstName = readString(),
                    lastName = readString(),
                    birthday = readString(),
                    xTokenIssuedAt = readInt(),
                    displayLogin = readString(),
                    publicId = readString(),
                    isChild = readInt() != 0,
                    machineReadableLogin = readString(),
                    is2faEnabled = readInt() != 0,
                    isSms2faEnabled = readInt() != 0,
                    isRfc2faEnabled = readInt() != 0,
                    partitions = Partitions(createStringArrayList()!!.map { Partition(it) }),
                    isPictureLoginForbidden = readInt() != 0,
                    isXtokenTrusted = readInt() != 0,
                    hasPlusCard = readInt() != 0,
                    hasProCard = readInt() != 0,
                    hasFamily = readInt() != 0,
                    isDriveUser = readInt() != 0,
                    isTaxiCompanyBound = readInt() != 0,
                    locationId = if (readInt() != 0) readLong() else null,
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<UserInfo>(size)
        }

        /**
         * ignoreUnknownKeys lets the body carry keys with no matching property without failing the
         * decode.
         */
        private val json: Json = Json { ignoreUnknownKeys = true }

        /**
         * For "1700:abc" the split gives two parts, so eTag is normalize("abc") and retrievalTime
         * is 1700 seconds. A non-numeric first part gives 0 seconds. Null input, or any number of
         * parts other than two (as when the eTag itself contains ":"), gives a null eTag and a
         * zero TimeSpan.
         */
        fun createFromBody(body: String, sidMillis: String?): UserInfo {
            // expected format is "<seconds>:<eTag>", as produced by buildETag
            val (eTag, retrievalTime) = sidMillis
                ?.split(':')
                ?.takeIf { it.size == 2 }
                ?.let { parts ->
                    normalize(parts[1]) to TimeSpan(seconds = parts[0].toIntOrNull() ?: 0)
                }
                ?: (null to TimeSpan(0L))
            return deserialize(body = body, retrievalTime = retrievalTime, eTag = eTag)
        }

        fun deserialize(body: String, retrievalTime: TimeSpan, eTag: String?): UserInfo =
            json.decodeFromString(serializer(), body).copy(body = body, eTag = eTag, retrievalTime = retrievalTime)

        /**
         * Milliseconds are truncated to whole seconds, so 90500 with key "key" gives "90:key". A
         * null key leaves nothing after the colon, as in "90:".
         */
        fun buildETag(millis: Long, eTagKey: String?): String {
            val eTagSeconds = TimeUnit.MILLISECONDS.toSeconds(millis).toInt()
            return "$eTagSeconds:${eTagKey ?: ""}"
        }
    }
}
