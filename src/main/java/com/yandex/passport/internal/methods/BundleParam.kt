/*
 * Builds typed Bundle params from a key, an optional flag and a reader/writer pair: the factories
 * plug in the platform getter and putter for each value type, parse checks the key before reading,
 * and write drops the key on null. The shared param objects below are created once and used by
 * many requests, so one key string keeps one value type across them.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle
import android.os.Parcelable
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.entities.Uid2
import java.io.Serializable

/**
 * A param of one value type under a fixed key. A missing required value fails with
 * IllegalStateException naming the key; an optional one reads as null.
 */
open class BundleParam<T>(
    override val key: String,
    private val optional: Boolean,
    private val reader: (Bundle, String) -> T?,
    private val writer: (Bundle, String, T) -> Unit,
) : MethodParam {

    override fun parse(bundle: Bundle): T {
        // Sets the class loader so getParcelable and getSerializable can resolve the SDK's own
        // classes when the Bundle is unparcelled.
        bundle.classLoader = BundleParam::class.java.classLoader
        // Reading only when the key is present matters for primitive readers: getBoolean and
        // getInt give false or 0 for a missing key, which would otherwise pass as a real value.
        val value = if (bundle.containsKey(key)) reader(bundle, key) else null
        @Suppress("UNCHECKED_CAST")
        return value ?: if (optional) null as T else throw IllegalStateException("can't get required value $key")
    }

    override fun read(bundle: Bundle): T = parse(bundle)

    @Suppress("UNCHECKED_CAST")
    override fun write(bundle: Bundle, value: Any?) {
        // A null value removes the key instead of storing null, so a later parse reads null for an
        // optional param and throws for a required one.
        if (value == null) {
            bundle.remove(key)
        } else {
            writer(bundle, key, value as T)
        }
    }

    companion object {
        @Suppress("DEPRECATION")
        fun <T : Parcelable> parcelable(key: String, optional: Boolean = false) =
            BundleParam<T>(key, optional, { b, k -> b.getParcelable(k) }, { b, k, v -> b.putParcelable(k, v) })

        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        fun <T : Serializable> serializable(key: String, optional: Boolean = false) =
            BundleParam<T>(key, optional, { b, k -> b.getSerializable(k) as T? }, { b, k, v -> b.putSerializable(k, v) })

        fun string(key: String, optional: Boolean = false) =
            BundleParam<String>(key, optional, { b, k -> b.getString(k) }, { b, k, v -> b.putString(k, v) })

        fun boolean(key: String) =
            BundleParam<Boolean>(key, false, { b, k -> b.getBoolean(k) }, { b, k, v -> b.putBoolean(k, v) })

        /**
         * Stored as the int id; if Environment2.from yields null for a stored id, parse reports
         * the key as missing.
         */
        fun environment(key: String) = BundleParam<Environment2>(
            key, false, { b, k -> Environment2.from(b.getInt(k)) }, { b, k, v -> b.putInt(k, v.id) }
        )
    }
}

/** The params the method requests share. */
object ParamFunctions {
    @JvmField val uid = BundleParam.parcelable<Uid2>("passport-uid")
    @JvmField val primaryUid = BundleParam.parcelable<Uid2>("passport-primary-uid")
    @JvmField val secondaryUid = BundleParam.parcelable<Uid2>("passport-secondary-uid")
    @JvmField val environment = BundleParam.environment("passport-environment")
    @JvmField val authUrlProperties = BundleParam.parcelable<com.yandex.passport.internal.properties.AuthorizationUrlProperties>("passport-authorization-url-properties")
    @JvmField val autoLoginProperties = BundleParam.parcelable<Parcelable>("passport-auto-login-properties")
    @JvmField val avatarUri = BundleParam.parcelable<Parcelable>("passport-avatar-uri")
}

/** The same params under the name the request classes use. */
typealias MethodParams = ParamFunctions

/** The boolean flag of the set-disabled requests. */
object BooleanParser {
    @JvmField val flag = BooleanFlagParam("passport-flag")
}

/**
 * Same reader and writer as the boolean factory, but readBoolean hands back a non-null Boolean and
 * throws on a missing key instead of reading false.
 */
class BooleanFlagParam(key: String) : BundleParam<Boolean>(key, false, { b, k -> b.getBoolean(k) }, { b, k, v -> b.putBoolean(k, v) }) {
    fun readBoolean(bundle: Bundle): Boolean = parse(bundle)
}
