/*
 * Reads and writes the tokens table that DatabaseHelper creates, one row per account key and
 * client id. Each method turns the Uid into the same string key, so lookups, saves and drops
 * always meet the same rows.
 */
package com.yandex.passport.internal.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.yandex.passport.common.account.Uid
import com.yandex.passport.internal.entities.ClientToken

/**
 * The client tokens of the SDK's database, one per account and client id.
 */
class DatabaseProvider(private val helper: DatabaseHelper) {

    /**
     * A missing row gives null; the client id in the result is the argument passed in, not a value
     * read back from the table.
     */
    fun getClientToken(uid: Uid, decryptedClientId: String): ClientToken? =
        helper.readableDatabase.query(
            "tokens", arrayOf("token"), "uid = ? AND client_id = ?",
            arrayOf(uid.key(), decryptedClientId), null, null, null
        ).use { cursor ->
            if (cursor.moveToFirst()) ClientToken(cursor.getString(0), decryptedClientId) else null
        }

    fun saveClientToken(uid: Uid, token: ClientToken) {
        val values = ContentValues().apply {
            put("uid", uid.key())
            put("client_id", token.decryptedClientId)
            put("token", token.value)
        }
        // With the (uid, client_id) primary key, saving twice for one pair overwrites the token,
        // while a new client id adds a row.
        helper.writableDatabase.insertWithOnConflict("tokens", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /** True when the account holds a client token of that value. */
    fun hasClientToken(uid: Uid, token: String): Boolean =
        helper.readableDatabase.query(
            "tokens", arrayOf("token"), "uid = ? AND token = ?", arrayOf(uid.key(), token), null, null, null
        ).use { it.moveToFirst() }

    /**
     * Removes the tokens of every client of the account; no rows is not an error.
     */
    fun dropClientToken(uid: Uid) {
        helper.writableDatabase.delete("tokens", "uid = ?", arrayOf(uid.key()))
    }

    /**
     * An environment named A with value 5 gives "A:5", so equal uid values in two environments
     * stay apart.
     */
    private fun Uid.key(): String = "${accountEnvironment.name}:$value"
}
