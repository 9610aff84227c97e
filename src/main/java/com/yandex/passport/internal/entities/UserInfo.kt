package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.Partition
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import strings.normalize
import time.TimeSpan
import java.util.concurrent.TimeUnit

/**
 * body, eTag and retrievalTime are transient, so they never come from JSON; deserialize fills them
 * in afterwards from its arguments.
 */
@Serializable
data class UserInfo internal constructor(
    @Transient val body: String? = null,
    @Transient val eTag: String? = null,
    @Transient val retrievalTime: TimeSpan = TimeSpan(0L),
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
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the parcel format; the reading side must consume the same fields in
     * exactly this order, with booleans as ints 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(body)
        writeString(eTag)
        // Converting milliseconds to milliseconds leaves the value unchanged.
        writeLong(TimeUnit.MILLISECONDS.toMillis(retrievalTime.millis))
        writeLong(uidValue)
        writeString(displayName)
        writeString(normalizedDisplayLogin)
        writeInt(primaryAliasType)
        writeString(nativeDefaultEmail)
        writeString(avatarUrl)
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
        writeStringList(partitions.map(Partition::value))
        writeInt(if (isPictureLoginForbidden) 1 else 0)
        writeInt(if (isXtokenTrusted) 1 else 0)
        writeInt(if (hasPlusCard) 1 else 0)
        writeInt(if (hasProCard) 1 else 0)
        writeInt(if (hasFamily) 1 else 0)
        writeInt(if (isDriveUser) 1 else 0)
        writeInt(if (isTaxiCompanyBound) 1 else 0)
        // A leading 0 or 1 flag marks whether a nullable locationId follows, since a bare long
        // cannot carry null.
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
         * Unknown keys in the response body are ignored rather than failing decoding.
         */
        private val json: Json = Json { ignoreUnknownKeys = true }

        /**
         * A null value, or one that does not split into exactly two parts, gives a null eTag and
         * zero retrievalTime; a non-numeric seconds part gives zero seconds. For example
         * "1700:abc" yields eTag from "abc" and 1700 seconds.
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
         * Inverse of createFromBody's parsing: 5500 ms and key "k" give "5:k"; a null key gives
         * "5:". Sub-second precision is dropped, and a key containing ':' would not parse back.
         */
        fun buildETag(millis: Long, eTagKey: String?): String {
            val eTagSeconds = TimeUnit.MILLISECONDS.toSeconds(millis).toInt()
            return "$eTagSeconds:${eTagKey ?: ""}"
        }
    }
}
