package com.yandex.passport.internal.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.yandex.passport.internal.network.backend.BackendJson
import com.yandex.passport.internal.network.backend.requests.Member
import kotlinx.serialization.builtins.ListSerializer

/**
 * The SDK's own database: client tokens per account and client, the push subscriptions and the
 * family members each account info came with.
 */
class DatabaseHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    val clientTokenDao = DatabaseProvider(this)

    val childTableOperations = ChildTableOperations(this)

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE tokens (uid TEXT NOT NULL, client_id TEXT NOT NULL, token TEXT NOT NULL, " +
                "PRIMARY KEY (uid, client_id))"
        )
        db.execSQL("CREATE TABLE gcm_subscriptions (uid TEXT PRIMARY KEY, gcm_token_hash TEXT)")
        db.execSQL("CREATE TABLE members (account_name TEXT PRIMARY KEY, members TEXT NOT NULL)")
    }

    /** Keeps the family members of the account (by its Android account name), replacing earlier ones. */
    fun saveMembers(accountName: String, members: List<*>) {
        val json = BackendJson.json.encodeToString(ListSerializer(Member.serializer()), members.filterIsInstance<Member>())
        writableDatabase.insertWithOnConflict(
            "members", null,
            ContentValues().apply { put("account_name", accountName); put("members", json) },
            SQLiteDatabase.CONFLICT_REPLACE,
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    private companion object {
        const val DATABASE_NAME = "PassportSdk.db"
        const val DATABASE_VERSION = 1
    }
}
