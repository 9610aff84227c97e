/*
 * Holds the decoded expiring-code answer: a status, the code and its lifetime in expiresIn. Two
 * responses compare and hash alike only when all three fields match.
 */
package com.yandex.passport.internal.network.backend.requests

import kotlinx.serialization.Serializable

@Serializable
internal class ExpiringCodeResponse(
    val status: String,
    val code: String,
    val expiresIn: Int,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpiringCodeResponse) return false

        if (status != other.status) return false
        if (code != other.code) return false
        if (expiresIn != other.expiresIn) return false

        return true
    }

    /**
     * Mixes the fields with the multiplier 31 in the same order that equals checks them, so equal
     * objects always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + expiresIn.hashCode()
        return result
    }

    /**
     * The printed label is Response, not the class name.
     */
    override fun toString(): String {
        return "Response(status=$status, code=$code, expiresIn=$expiresIn)"
    }
}
