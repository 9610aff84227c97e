/*
 * Room database base class whose abstract getters give access to the diary, diary event and auth
 * cookie DAOs; Room generates their implementation.
 */
package com.yandex.passport.internal.database

import androidx.room.RoomDatabase as E_2
import com.yandex.passport.internal.database.auth_cookie.AuthCookieDatabase
import com.yandex.passport.internal.database.diary.DiaryDao
import com.yandex.passport.internal.database.diary.DiaryDaoHolder

abstract class PassportDatabase : E_2() {
  abstract fun getDiaryDao() : DiaryDao 

  abstract fun getDiaryEventDao() : DiaryDaoHolder 

  abstract fun getAuthCookieDao() : AuthCookieDatabase 
}
