/*
 * Parsed user info answer in which only userInfo is required. Missing fields fall back to null, an
 * empty members list, or false for xTokenNeedReset.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.entities.UserInfo
import kotlinx.serialization.Serializable

@Serializable
data class UserInfoResult(
    val userInfo: UserInfo,
    val completeStatus: CompletionResult? = null,
    val members: List<FamilyMember> = listOf(),
    val xTokenClientId: String? = null,
    val xTokenNeedReset: Boolean = false
) {
    override fun toString(): String = "Result(userInfo=$userInfo, completeStatus=$completeStatus, members=$members, xTokenClientId=$xTokenClientId, xTokenNeedReset=$xTokenNeedReset)"
}
