package ru.yandex.team.app.clean.analytics.data;

import logs.AvatarCallbackKey;
import app.database.migration.AppLogMigration;
import storage.FindGapContinuation;
import storage.OpenHelperDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile AvatarCallbackKey analyticsDao;

    @Override
    public final FindGapContinuation createInvalidationTracker() {
        // Both maps are empty, so app_log_table is tracked with no shadow tables or views.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new FindGapContinuation(this, hashMap, hashMap2, "app_log_table");
    }

    @Override
    public final OpenHelperDelegate createOpenDelegate() {
        return new AppLogMigration(this);
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        // No auto migrations; schema changes go through the open delegate.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap typeConvertersMap = new HashMap();
        // Declares that the DAO class needs no type converters.
        typeConvertersMap.put(AvatarCallbackKey.class, Collections.emptyList());
        return typeConvertersMap;
    }

    @Override
    public final AvatarCallbackKey appLogDao() {
        if (this.analyticsDao != null) {
            return this.analyticsDao;
        }
        AvatarCallbackKey avatarCallbackKey;
        synchronized (this) {
            if (this.analyticsDao == null) {
                this.analyticsDao = new AvatarCallbackKey(0, this);
            }
            avatarCallbackKey = this.analyticsDao;
        }
        return avatarCallbackKey;
    }
}
