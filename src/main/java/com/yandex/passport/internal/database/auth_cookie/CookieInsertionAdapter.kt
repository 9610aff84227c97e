/*
 * Writes one auth_cookie row per entity; OR REPLACE makes a second insert for the same uid
 * overwrite its cookies.
 */
package com.yandex.passport.internal.database.auth_cookie

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/** Stores an account's cookies, replacing the ones stored for the uid before. */
class CookieInsertionAdapter(private val owner: AuthCookieDatabase, database: RoomDatabase) :
    EntityInsertionAdapter<StoreLifecycleTask>(database) {
    override fun createQuery() = "INSERT OR REPLACE INTO `auth_cookie` (`uid`,`cookies`) VALUES (?,?)"

    override fun bind(statement: SupportSQLiteStatement?, entity: StoreLifecycleTask) {
        // Binds the uid in AppEventHandler's serialized form, the form AuthCookieDao.getCookie
        // binds for lookups, so stored rows can be found again.
        statement!!.bindString(1, AppEventHandler.toJson(entity.uid))
        statement.bindString(2, entity.cookies)
    }
}
