package com.yandex.passport.internal.stash

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/** The cells of an account's stash: small values the SDK keeps with an account, by cell name. */
enum class StashKey(val cell: String) {
    UPGRADE_STATUS("upgrade_status"),
    UPGRADE_POSTPONED_AT("upgrade_postponed_at"),
    MAILISH_SOCIAL_CODE("mailish_social_code"),
}

/** An account's stash: cell name to value, stored with the account as one JSON object. */
@Parcelize
data class Stash(val storage: Map<String, String>) : Parcelable {

    operator fun get(key: StashKey): String? = storage[key.cell]

    /** A copy with the cell set (a null value clears it); an existing value stays unless replace. */
    fun set(key: StashKey, value: String?, replace: Boolean = true): Stash = when {
        value == null -> Stash(storage - key.cell)
        !replace && key.cell in storage -> this
        else -> Stash(storage + (key.cell to value))
    }

    fun serialize(): String = JSONObject(storage).toString()

    companion object {
        fun deserialize(body: String?): Stash {
            if (body.isNullOrEmpty()) return Stash(emptyMap())
            val json = JSONObject(body)
            return Stash(json.keys().asSequence().associateWith { json.getString(it) })
        }
    }
}
