package com.yandex.passport.internal.database.auth_cookie

import androidx.room.RoomSQLiteQuery
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.entities.Uid2
import kotlinx.coroutines.withContext

/**
 * The auth cookie table seen through [database] (its statements and insert adapter), run on the
 * io dispatcher.
 */
class AuthCookieDao(
    @JvmField val database: AuthCookieDatabase,
    private val coroutineDispatchers: CoroutineDispatchers,
) {

    /** The cookies stored for [uid]; none stored throws NullPointerException. */
    suspend fun getCookie(uid: Uid2): StoreLifecycleTask = withContext(coroutineDispatchers.io) {
        val query = RoomSQLiteQuery.acquire("SELECT `uid`, `cookies` FROM `auth_cookie` WHERE `uid` = ?", 1)
        query.bindString(1, AppEventHandler.toJson(uid))
        val roomDatabase = database.database
        roomDatabase.assertNotSuspendingTransaction()
        val cursor = roomDatabase.query(query, null)
        try {
            val cookie = if (cursor.moveToFirst()) {
                AppEventHandler.fromJson(cursor.getString(0))?.let { StoreLifecycleTask(it, cursor.getString(1)) }
            } else {
                null
            }
            cookie!!
        } finally {
            cursor.close()
            query.release()
        }
    }

    /** Stores [cookie] in one transaction (the insert job), on the io dispatcher. */
    suspend fun insert(cookie: StoreLifecycleTask) {
        withContext(coroutineDispatchers.io) { AuthCookieInsertJob(this@AuthCookieDao, cookie, null).invokeSuspend(Unit) }
    }
}
