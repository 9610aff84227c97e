package com.yandex.passport.internal.database

import com.yandex.passport.common.url.Url
import com.yandex.passport.internal.network.backend.BackendJson
import com.yandex.passport.internal.network.backend.requests.Member
import kotlinx.serialization.builtins.ListSerializer

/** The children of a parent account: the family members its account info came with (the members table). */
class ChildTableOperations(private val helper: DatabaseHelper) {

    /** The children saved for the account named [parentName]; none when nothing was saved for it. */
    fun getChildrenChallenges(parentName: String): List<ChildRecord> =
        helper.readableDatabase.query(
            "members", arrayOf("members"), "account_name = ?", arrayOf(parentName), null, null, null
        ).use { cursor ->
            if (!cursor.moveToFirst()) return emptyList()
            BackendJson.json.decodeFromString(ListSerializer(Member.serializer()), cursor.getString(0)).map {
                ChildRecord(it.uid, parentName, true, it.hasPlus, it.displayName, it.publicName, it.displayLogin, it.avatarUrl?.let(Url::from))
            }
        }

    /** One child as the members table holds it. */
    data class ChildRecord(
        val uid: Long,
        val parentName: String,
        val isChild: Boolean,
        val hasPlus: Boolean,
        val primaryDisplayName: String,
        val publicName: String,
        val displayLogin: String,
        val avatarUrl: Url?,
    )
}
