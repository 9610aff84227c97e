package com.yandex.passport.internal.database.auth_cookie

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/** The auth cookie table's shared statements; kind 0 drops the cookies of a uid. */
class QueryStatementPool(database: RoomDatabase, private val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery() = when (kind) {
        0 -> "DELETE FROM auth_cookie WHERE uid = ?"
        else -> throw IllegalArgumentException("Unknown statement $kind")
    }
}
