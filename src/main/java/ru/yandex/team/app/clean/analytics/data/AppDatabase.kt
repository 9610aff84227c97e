/*
 * Declares the Room database that provides the analytics DAO.
 */
package ru.yandex.team.app.clean.analytics.data

import androidx.room.RoomDatabase
import dao.AnalyticsDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun analyticsDao(): AnalyticsDao
}
