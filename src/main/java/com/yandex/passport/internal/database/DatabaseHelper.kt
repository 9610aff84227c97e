package com.yandex.passport.internal.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The SDK's own database: client tokens per account and client, and the push subscriptions.
 */
class DatabaseHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    val clientTokenDao = DatabaseProvider(this)

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE tokens (uid TEXT NOT NULL, client_id TEXT NOT NULL, token TEXT NOT NULL, " +
                "PRIMARY KEY (uid, client_id))"
        )
        db.execSQL("CREATE TABLE gcm_subscriptions (uid TEXT PRIMARY KEY, gcm_token_hash TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    private companion object {
        const val DATABASE_NAME = "PassportSdk.db"
        const val DATABASE_VERSION = 1
    }
}
