/*
 * Declares the Room database's four tables and hands out the three DAOs, each built on first
 * request. createOpenHelper gives Room a delegate that creates the tables on first open and writes
 * IDENTITY_HASH into room_master_table. The same hash is passed to RoomOpenHelper, which checks it
 * against the stored row on later opens. onOpen records the opened database and starts
 * invalidation tracking before any registered callbacks run. Schema validation always passes, and
 * the database declares no type converters, auto-migration specs or auto-migrations.
 */
package com.yandex.passport.internal.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.yandex.passport.internal.database.auth_cookie.AuthCookieDatabase;
import com.yandex.passport.internal.database.diary.DiaryDao;
import com.yandex.passport.internal.database.diary.DiaryUploadDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The SDK's Room database (the method diary and its uploads, the accounts' auth cookies), written
 * out as Room's generated implementation would be.
 */
public final class PassportDatabase_Impl extends PassportDatabase {
    /**
     * Passed as both identity hash and legacy hash, and stored by createAllTables; a database
     * whose stored hash differs fails Room's open check.
     */
    static final String IDENTITY_HASH = "6d1c7a0e3f5b48a29c0e1d2f3a4b5c6d";

    private volatile DiaryDao diaryDao;
    private volatile DiaryUploadDao diaryUploadDao;
    private volatile AuthCookieDatabase authCookieDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Observes exactly these four tables; the two empty maps declare no shadow tables and no
        // views.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "diary_method", "diary_parameter", "diary_upload", "auth_cookie");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate's version is 1, the schema version these tables make up.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // AUTOINCREMENT ids are never reused after deletes; uploadId may be NULL for a
                // method not yet tied to an upload.
                db.execSQL("CREATE TABLE IF NOT EXISTS `diary_method` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `isUiMethod` INTEGER NOT NULL, `issuedAt` INTEGER NOT NULL, `uploadId` INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `diary_parameter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `methodName` TEXT NOT NULL, `value` TEXT NOT NULL, `issuedAt` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `diary_upload` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uploadedAt` INTEGER NOT NULL)");
                // uid alone is the primary key, so an account holds at most one cookie row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `auth_cookie` (`uid` TEXT NOT NULL, `cookies` TEXT NOT NULL, PRIMARY KEY(`uid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single hash row even if table creation runs again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops only the data tables; room_master_table and its hash stay.
                db.execSQL("DROP TABLE IF EXISTS `diary_method`");
                db.execSQL("DROP TABLE IF EXISTS `diary_parameter`");
                db.execSQL("DROP TABLE IF EXISTS `diary_upload`");
                db.execSQL("DROP TABLE IF EXISTS `auth_cookie`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database is stored before the invalidation tracker is set up, and both
                // happen before user callbacks see it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback c : mCallbacks) c.onOpen(db);
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Always reports a valid schema, so tables whose columns differ from the CREATE
                // statements above pass this check.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The platform helper comes from the configured factory, under the configured name, with
        // the Room callback above.
        return config.sqliteOpenHelperFactory.create(
                SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build());
    }

    @Override
    public void clearAllTables() {
        // Deletes all four tables' rows in one transaction, so either every table is cleared or
        // none is.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `diary_method`");
            db.execSQL("DELETE FROM `diary_parameter`");
            db.execSQL("DELETE FROM `diary_upload`");
            db.execSQL("DELETE FROM `auth_cookie`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs in finally, even when a delete throws; VACUUM is skipped while an outer
            // transaction is still open, since SQLite refuses it inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) db.execSQL("VACUUM");
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO maps to an empty list, so Room checks no type converters for any of them.
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(DiaryDao.class, Collections.emptyList());
        map.put(DiaryUploadDao.class, Collections.emptyList());
        map.put(AuthCookieDatabase.class, Collections.emptyList());
        return map;
    }

    @Override
    public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> specs) {
        return new ArrayList<>();
    }

    @Override
    public DiaryDao getDiaryDao() {
        // Double-checked locking: the volatile read skips the lock once the DAO exists, and the
        // second check under synchronized(this) makes concurrent first callers share one instance.
        if (diaryDao == null) {
            synchronized (this) {
                if (diaryDao == null) diaryDao = new DiaryDao(this);
            }
        }
        return diaryDao;
    }

    @Override
    public DiaryUploadDao getDiaryEventDao() {
        // Same lazy pattern as getDiaryDao; the accessor returns the upload DAO.
        if (diaryUploadDao == null) {
            synchronized (this) {
                if (diaryUploadDao == null) diaryUploadDao = new DiaryUploadDao(this);
            }
        }
        return diaryUploadDao;
    }

    @Override
    public AuthCookieDatabase getAuthCookieDao() {
        // Same lazy pattern; the cookie DAO is built with this database as its owner.
        if (authCookieDao == null) {
            synchronized (this) {
                if (authCookieDao == null) authCookieDao = new AuthCookieDatabase(this);
            }
        }
        return authCookieDao;
    }
}
