/*
 * Identifies an account by an Environment2 and a positive long value, and converts it between
 * several forms. The string form "id:value" is produced by toSerializedString and read back by
 * parse, the Bundle form under the "passport-uid" key is written by toBundle and read by
 * fromBundle, and accountEnvironment maps the environment to the public AccountEnvironment. The
 * init check makes create and copy throw IllegalArgumentException on a zero or negative value,
 * while parse returns null for such values instead.
 */
package com.yandex.passport.internal.entities

import android.os.Bundle
import android.os.ParcelFormatException
import android.os.Parcelable
import com.yandex.passport.common.account.AccountEnvironment
import com.yandex.passport.common.account.Uid
import com.yandex.passport.internal.Environment2
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The account identifier.
 *
 * @property value Uid value, a positive number
 */
@Serializable(with = UidSerializer::class)
@Parcelize
data class Uid2 internal constructor(
    val environment: Environment2,
    override val value: Long,
) : Uid, Parcelable {

    init {
        require(value > 0) { "uid value must be a positive number" }
    }

    override val accountEnvironment: AccountEnvironment
        get() = when (environment) {
            Environment2.PRODUCTION -> AccountEnvironment.PRODUCTION
            Environment2.TESTING -> AccountEnvironment.TESTING
            Environment2.RC -> AccountEnvironment.RC
            Environment2.TEAM_PRODUCTION -> AccountEnvironment.TEAM_PRODUCTION
            Environment2.TEAM_TESTING -> AccountEnvironment.TEAM_TESTING

            else -> error("Unknown env: $environment")
        }

    fun toSerializedString(): String {
        // For example, an environment whose id is 2 with value 42 gives "2:42", which parse reads
        // back.
        return "${environment.id}:$value"
    }

    fun toBundle(): Bundle {
        return Bundle().apply { putParcelable("passport-uid", this@Uid2) }
    }

    override fun toString(): String = "Uid(environment=$environment, value=$value)"

    companion object {

        fun create(environment: Environment2, value: Long): Uid2 {
            return Uid2(
                environment = environment,
                value = value
            )
        }

        fun copy(passportUid: Uid2): Uid2 {
            val environment = Environment2.from(passportUid.environment)
            return Uid2(
                environment = environment,
                value = passportUid.value
            )
        }

        /**
         * Extract Uid from [Bundle].
         *
         * @param bundle containing the parcelled [Uid2]
         *
         * @return Uid from bundle
         */
        fun fromBundle(bundle: Bundle): Uid2 {
            return extractFromBundle(bundle) ?: throw ParcelFormatException(
                "Invalid parcelable ${Uid2::class.java.simpleName} in the bundle"
            )
        }

        internal fun extractFromBundle(bundle: Bundle): Uid2? {
            // Sets the class loader so the Bundle can unparcel Uid2; a missing entry yields null,
            // which fromBundle turns into ParcelFormatException.
            bundle.classLoader = Uid2::class.java.classLoader
            return bundle.getParcelable("passport-uid")
        }

        fun parse(serialized: String): Uid2? {
            val delimiterIndex = serialized.indexOf(':')
            // Rejects input with no colon (index -1), with the colon first (":5") or with the
            // colon last ("2:"). Only the first colon splits the input, so "2:3:4" fails toLong
            // and returns null.
            if (delimiterIndex < 1 || delimiterIndex == serialized.length - 1) return null

            val environmentString = serialized.substring(0, delimiterIndex)
            val valueString = serialized.substring(delimiterIndex + 1)

            val value = try {
                valueString.toLong()
            } catch (e: NumberFormatException) {
                return null
            }
            // A zero or negative value returns null here instead of reaching the throwing init
            // check.
            if (value <= 0) return null

            // A non-numeric or unknown environment part falls back to PRODUCTION, so "x:42" parses
            // as a production uid with value 42.
            var environment = Environment2.PRODUCTION
            val environmentId = environmentString.toIntOrNull()
            if (environmentId != null && Environment2.byId.containsKey(environmentId)) {
                environment = Environment2.byId[environmentId]!!
            }

            return create(environment, value)
        }
    }
}
