package app.database.migration;

import tasks.ValidationResult;

import app.dispatch2.EmitWebCaseContinuation;

import schema.ColumnInfo;
import schema.TableInfo;

import com.bumptech.glide.d_2;

import dbutil.DbHelpers;

import java.util.HashMap;
import java.util.HashSet;

import ru.yandex.team.app.clean.analytics.data.AppDatabase_Impl;

import sqlite.SqlConnection;

import tables.TableReader;

/**
 * Room-style open helper for the database holding only app_log_table; the two hashes passed to
 * super are identity hashes.
 */
public final class AppLogMigration extends EmitWebCaseContinuation {
    public final AppDatabase_Impl database;

    public AppLogMigration(AppDatabase_Impl appDatabase_Impl) {
        // The first hash must match the identity_hash that onCreate stores in room_master_table.
        super(1, "4c482ee1482536940078d1146db64ffe", "c8cfd1c04efe1314a5fefd5992e30200");
        this.database = appDatabase_Impl;
    }

    @Override // app.dispatch2.EmitWebCaseContinuation
    public final void onCreate(SqlConnection connection) {
        // Column order and types here must match what validateSchema expects, or validation fails
        // on open.
        d_2.s(connection, "CREATE TABLE IF NOT EXISTS `app_log_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `log` TEXT NOT NULL, `type` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)");
        // room_master_table records the schema identity so the stored hash can be compared on
        // later opens.
        d_2.s(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 is the fixed slot for the hash; INSERT OR REPLACE keeps exactly one row.
        d_2.s(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4c482ee1482536940078d1146db64ffe')");
    }

    @Override // app.dispatch2.EmitWebCaseContinuation
    public final void onDropAll(SqlConnection connection) {
        // Only drops app_log_table; room_master_table is left in place.
        d_2.s(connection, "DROP TABLE IF EXISTS `app_log_table`");
    }

    @Override // app.dispatch2.EmitWebCaseContinuation
    public final void onOpen(SqlConnection connection) {
        this.database.onDatabaseOpened(connection);
    }

    @Override // app.dispatch2.EmitWebCaseContinuation
    public final void onPrepare(SqlConnection connection) {
        DbHelpers.prepare(connection);
    }

    @Override // app.dispatch2.EmitWebCaseContinuation
    public final ValidationResult validateSchema(SqlConnection connection) {
        // Expected schema: four NOT NULL columns, with id as the only primary key column (position
        // 1).
        HashMap hashMap = new HashMap(4);
        hashMap.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        hashMap.put("log", new ColumnInfo(0, 1, "log", "TEXT", null, true));
        hashMap.put("type", new ColumnInfo(0, 1, "type", "TEXT", null, true));
        hashMap.put("timestamp", new ColumnInfo(0, 1, "timestamp", "INTEGER", null, true));
        // No foreign keys or indices are expected; found tables with any will fail the equals
        // check.
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(0);
        TableInfo tableInfo = new TableInfo("app_log_table", hashMap, hashSet, hashSet2);
        TableInfo found = TableReader.read(connection, "app_log_table");
        // Any difference from the live table reports invalid, with both descriptions in the
        // message.
        if (!tableInfo.equals(found)) {
            return new ValidationResult(false, "app_log_table(ru.yandex.team.app.clean.analytics.data.entity.AppLogEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + found, 2);
        }
        return new ValidationResult(true, null, 2);
    }

    @Override // app.dispatch2.EmitWebCaseContinuation
    public final void onPostMigrate(SqlConnection connection) {
    }

    @Override // app.dispatch2.EmitWebCaseContinuation
    public final void onPreMigrate(SqlConnection connection) {
    }
}
