/*
 * Upgrade request value pairing a uid with a numeric source code, compared by both fields.
 */
package com.yandex.passport.internal.upgrader

import com.yandex.passport.internal.entities.Uid2 as Uid

class UpgradeParams(
    val uid: Uid,
    // 1 = REGULAR, 2 = RELEVANCE, 3 = REQUEST
    val source: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpgradeParams) return false
        if (uid != other.uid) return false
        if (source != other.source) return false
        return true
    }

    override fun hashCode(): Int {
        var result = uid.hashCode()
        // Combines the two fields with the factor 31, so the same uid with another source usually
        // hashes differently.
        result = 31 * result + source.hashCode()
        return result
    }

    override fun toString(): String {
        // Any source outside 1–3 prints as "null"; for example, source 4 prints "source=null".
        return "Params(uid=$uid, source=${
            when(source) {
                1 -> "REGULAR"
                2 -> "RELEVANCE"
                3 -> "REQUEST"
                else -> "null"
            }
        })"
    }
}
