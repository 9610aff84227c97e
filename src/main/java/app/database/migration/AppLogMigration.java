/*
 * Supplies the Room open-helper hooks for a version-1 schema whose only data table is
 * app_log_table. It creates that table and Room's master table and drops the log table. It
 * forwards open events to the owning AppDatabase_Impl, drops FTS sync triggers before migrating,
 * and checks the live table against the expected four-column layout.
 */
package app.database.migration;

import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.ValidationResult;

import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;

import androidx.room.util.DBUtil;

import java.util.HashMap;
import java.util.HashSet;

import ru.yandex.team.app.clean.analytics.data.AppDatabase_Impl;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AppLogMigration extends RoomOpenHelper.Delegate {
    /**
     * Same literal that createAllTables stores in room_master_table, so the two must be changed
     * together.
     */
    public static final String IDENTITY_HASH = "4c482ee1482536940078d1146db64ffe";
    public static final String LEGACY_HASH = "c8cfd1c04efe1314a5fefd5992e30200";
    public final AppDatabase_Impl database;

    public AppLogMigration(AppDatabase_Impl appDatabase_Impl) {
        super(1);
        this.database = appDatabase_Impl;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase connection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `app_log_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `log` TEXT NOT NULL, `type` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)");
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id makes INSERT OR REPLACE overwrite the single row on repeated runs
        // instead of adding rows.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4c482ee1482536940078d1146db64ffe')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase connection) {
        connection.execSQL("DROP TABLE IF EXISTS `app_log_table`");
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase connection) {
        this.database.onDatabaseOpened(connection);
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase connection) {
        DBUtil.dropFtsSyncTriggers(connection);
    }

    @Override
    public final ValidationResult onValidateSchema(SupportSQLiteDatabase connection) {
        HashMap hashMap = new HashMap(4);
        // Primary-key position 1 makes id the only key column; the other three use 0, so they are
        // not part of the key. All four columns are NOT NULL and have no default.
        hashMap.put("id", new Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        hashMap.put("log", new Column("log", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        hashMap.put("type", new Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        hashMap.put("timestamp", new Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets: the expected table declares no foreign keys and no indices.
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(0);
        TableInfo tableInfo = new TableInfo("app_log_table", hashMap, hashSet, hashSet2);
        TableInfo found = TableInfo.read(connection, "app_log_table");
        // On a mismatch the message names the table and its entity class and prints both the
        // expected and the found layout; a match returns success with no message.
        if (!tableInfo.equals(found)) {
            return new ValidationResult(false, "app_log_table(ru.yandex.team.app.clean.analytics.data.entity.AppLogEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + found);
        }
        return new ValidationResult(true, null);
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase connection) {
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase connection) {
    }
}
