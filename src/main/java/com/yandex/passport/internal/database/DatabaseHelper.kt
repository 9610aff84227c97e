package com.yandex.passport.internal.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.yandex.passport.internal.AccountCredentials
import com.yandex.passport.internal.network.backend.BackendJson
import com.yandex.passport.internal.network.backend.requests.Member
import kotlinx.serialization.builtins.ListSerializer

/**
 * The SDK's own database: client tokens per account and client, the push subscriptions and the
 * family members each account info came with, the backup of the account rows and the last action on
 * each account (as the SSO sync compares them).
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
        db.execSQL(
            "CREATE TABLE accounts (name TEXT PRIMARY KEY, master_token_value TEXT, uid TEXT, " +
                "user_info_body TEXT, user_info_meta TEXT, stash TEXT)"
        )
        db.execSQL("CREATE TABLE accounts_last_action (uid TEXT PRIMARY KEY, last_action TEXT NOT NULL, timestamp INTEGER NOT NULL)")
    }

    /** The account rows as the last backup kept them. */
    fun getBackupRows(): List<AccountCredentials> =
        readableDatabase.query("accounts", null, null, null, null, null, null).use { c ->
            generateSequence { if (c.moveToNext()) c else null }.map {
                AccountCredentials(
                    it.getString(0), it.getString(1), it.getString(2), it.getString(3), it.getString(4), it.getString(5)
                )
            }.toList()
        }

    /** Replaces the backup with [rows]. */
    fun replaceBackupRows(rows: List<AccountCredentials>) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            db.delete("accounts", null, null)
            rows.forEach { row ->
                db.insert("accounts", null, ContentValues().apply {
                    put("name", row.name); put("master_token_value", row.masterTokenValue); put("uid", row.uidString)
                    put("user_info_body", row.userInfoBody); put("user_info_meta", row.userInfoMeta); put("stash", row.stashBody)
                })
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /** The last action on each account (by its serialized uid): the action's name and when it happened. */
    fun getLastActions(): Map<String, Pair<String, Long>> =
        readableDatabase.query("accounts_last_action", arrayOf("uid", "last_action", "timestamp"), null, null, null, null, null)
            .use { c -> generateSequence { if (c.moveToNext()) c else null }.associate { it.getString(0) to (it.getString(1) to it.getLong(2)) } }

    fun putLastAction(uid: String, action: String, timestamp: Long) {
        writableDatabase.insertWithOnConflict(
            "accounts_last_action", null,
            ContentValues().apply { put("uid", uid); put("last_action", action); put("timestamp", timestamp) },
            SQLiteDatabase.CONFLICT_REPLACE,
        )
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
