/*
 * Exercises AuthCookieDao over an in-memory Room PassportDatabase. A cookie stored for a uid reads
 * back equal to what was inserted, and reading a uid with no stored row throws
 * NullPointerException. Each test builds a fresh database and closes it afterwards, so rows never
 * carry over between tests.
 */
package com.yandex.passport.internal.database.auth_cookie

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.database.PassportDatabase
import com.yandex.passport.internal.entities.Uid2
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthCookieDaoTest {
    /**
     * Room rejects queries on the main thread unless this is set, and the tests query from the
     * thread they run on.
     */
    private val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), PassportDatabase::class.java)
        .allowMainThreadQueries().build()
    private val dao = AuthCookieDao(database.getAuthCookieDao(), CoroutineDispatchersImpl())
    private val uid = Uid2.create(Environment2.TEAM_PRODUCTION, 1130000000000001)

    @After
    fun close() = database.close()

    @Test
    fun theCookiesStoredForAUidComeBack() = runBlocking {
        dao.insert(StoreLifecycleTask(uid, "Session_id=3:1"))

        assertEquals(StoreLifecycleTask(uid, "Session_id=3:1"), dao.getCookie(uid))
    }

    /**
     * A missing row surfaces as a NullPointerException rather than as a null result.
     */
    @Test(expected = NullPointerException::class)
    fun noCookiesStoredThrowsTheNullPointerTheCookieJobReportsAsNotFound() {
        runBlocking { dao.getCookie(uid) }
    }
}
