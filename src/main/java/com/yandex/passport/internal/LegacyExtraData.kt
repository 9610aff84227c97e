package com.yandex.passport.internal

import org.json.JSONObject

/**
 * The account data that older SDK versions read from the system account (the legacy extra data):
 * the uid, names, avatar and staff / beta-tester flags, and when it was written. [serialize] gives
 * the JSON body stored for it; absent values are left out.
 */
class LegacyExtraData(
    val uidValue: Long?,
    val displayName: String?,
    val avatarUrl: String?,
    val isAvatarEmpty: Boolean?,
    val isStaff: Boolean?,
    val isBetaTester: Boolean?,
    val firstName: String?,
    val lastName: String?,
    val timestamp: Long,
) {
    fun serialize(): String = JSONObject()
        .put("uid", uidValue)
        .put("display_name", displayName)
        .put("avatar_url", avatarUrl)
        .put("is_avatar_empty", isAvatarEmpty)
        .put("is_yandexoid", isStaff)
        .put("is_beta_tester", isBetaTester)
        .put("firstname", firstName)
        .put("lastname", lastName)
        .put("timestamp", timestamp)
        .toString()
}

/** The account's legacy extra data, from its user info (a staff account has a yandexoid login). */
fun AccountInfo.legacyExtraData(): LegacyExtraData = LegacyExtraData(
    uid.value, userInfo.displayName, userInfo.avatarUrl, userInfo.isAvatarEmpty,
    userInfo.yandexoidLogin != null, userInfo.isBetaTester, userInfo.firstName, userInfo.lastName,
    userInfo.retrievalTime.millis,
)
