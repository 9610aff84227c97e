/*
 * Opens the AccountManager.db file with SQLiteOpenHelper only to delete client tokens from its
 * token table. It never creates or migrates a schema, so it works only on a file that already
 * exists.
 */
package com.yandex.passport.internal.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.yandex.passport.legacy.LegacyLog;

/**
 * Database helper for the AccountManager.db database.
 */
public final class AccountManagerDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "AccountManager.db";

    public static final String[] tokenColumns = new String[]{"token"};

    public final Context context;

    public AccountManagerDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 2);
        this.context = context;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {}

    @Override
    public final void onUpgrade(SQLiteDatabase db, final int oldVersion, final int newVersion) {}

    public final void dropClientTokenByTokenValue(String token) {
        LegacyLog.log("dropClientTokenByTokenValue: clientTokenValue=" + token);
        // Without this check, getWritableDatabase would create an empty file, and deleting from
        // the absent token table would then fail.
        if (!databaseExists()) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        // Removes every row with a matching token; rows is zero when none matches.
        int rows = db.delete("token", "token = ?", new String[]{token});
        LegacyLog.log("dropClientTokenByTokenValue: rows=" + rows);
    }

    public final boolean databaseExists() {
        return context.getDatabasePath(DATABASE_NAME).exists();
    }
}
