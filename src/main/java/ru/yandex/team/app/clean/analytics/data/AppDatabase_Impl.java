/*
 * Room database with a single table, app_log_table. createOpenHelper wires the schema checks of
 * AppLogMigration into the SQLite open helper. onDatabaseOpened hands the opened database to the
 * invalidation tracker and then to the registered callbacks. clearAllTables empties the table and
 * compacts the file, and analyticsDao lazily builds one shared DAO.
 */
package ru.yandex.team.app.clean.analytics.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.database.migration.AppLogMigration;
import dao.AnalyticsDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that the unlocked read in analyticsDao sees a fully constructed instance
     * published by another thread.
     */
    public volatile AnalyticsDao_Impl analyticsDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean the tracker has no shadow tables and no views, so only
        // app_log_table is observed.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "app_log_table");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // RoomOpenHelper compares these hashes with the one stored in the database when it opens
        // it.
        RoomOpenHelper callback = new RoomOpenHelper(config, new AppLogMigration(this), AppLogMigration.IDENTITY_HASH, AppLogMigration.LEGACY_HASH);
        return config.sqliteOpenHelperFactory.create(
                SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build());
    }

    /** What the open helper runs once the database is open: the tracker and the callbacks see it. */
    public final void onDatabaseOpened(SupportSQLiteDatabase db) {
        // The database is stored first, then the tracker is initialised, then the callbacks run,
        // so each onOpen runs after tracking is ready.
        this.mDatabase = db;
        internalInitInvalidationTracker(db);
        if (this.mCallbacks != null) {
            for (RoomDatabase.Callback callback : this.mCallbacks) {
                callback.onOpen(db);
            }
        }
    }

    @Override
    public final void clearAllTables() {
        // Room rejects this call on the main thread, since the delete, the checkpoint and the
        // vacuum all block.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `app_log_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even when the delete fails. The checkpoint folds the write-ahead log back into
            // the main file, and the returned cursor is closed at once.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so the vacuum is skipped while an outer
            // transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap typeConvertersMap = new HashMap();
        // The DAO class is registered with an empty list, meaning it needs no type converters.
        typeConvertersMap.put(AnalyticsDao_Impl.class, Collections.emptyList());
        return typeConvertersMap;
    }

    @Override
    public final AnalyticsDao analyticsDao() {
        // The fast path returns without locking once the DAO exists.
        if (this.analyticsDao != null) {
            return this.analyticsDao;
        }
        AnalyticsDao_Impl analyticsDaoImpl;
        synchronized (this) {
            // Rechecked under the lock so that two threads racing past the first null test still
            // build only one DAO.
            if (this.analyticsDao == null) {
                this.analyticsDao = new AnalyticsDao_Impl(this);
            }
            analyticsDaoImpl = this.analyticsDao;
        }
        return analyticsDaoImpl;
    }
}
