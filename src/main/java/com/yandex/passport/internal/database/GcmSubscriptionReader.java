/*
 * Looks up the stored GCM token hash for one account in the gcm_subscriptions table. It wraps the
 * hash with the uid in a GcmSubscription, or returns null when the account has no row.
 */
package com.yandex.passport.internal.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.yandex.passport.internal.entities.Uid2;
import com.yandex.passport.internal.push.GcmSubscription;

public final class GcmSubscriptionReader {

    public final DatabaseHelper databaseHelper;

    public GcmSubscriptionReader(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    public final GcmSubscription findSubscription(Uid2 uid) {
        String query = "SELECT gcm_token_hash"
                + " FROM gcm_subscriptions"
                + " WHERE uid = ?";
        SQLiteDatabase database = databaseHelper.getReadableDatabase();
        // The uid is matched in its serialized string form, and the cursor is closed on every
        // path.
        try (Cursor cursor = database.rawQuery(query, new String[]{uid.toSerializedString()})) {
            // Only the first matching row is read.
            if (cursor.moveToFirst()) {
                String hash = cursor.getString(cursor.getColumnIndexOrThrow("gcm_token_hash"));
                return new GcmSubscription(uid, hash);
            } else {
                return null;
            }
        }
    }
}
