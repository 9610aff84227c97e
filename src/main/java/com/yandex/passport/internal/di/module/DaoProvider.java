package com.yandex.passport.internal.di.module;

import android.content.Context;
import com.yandex.passport.internal.database.AccountManagerDatabaseHelper;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.database.GcmSubscriptionReader;
import javax.inject.Provider;

/**
 * The database module's switch provider of the push subscriptions' reader (id 3, on the SDK's
 * database helper) and of the legacy account manager database helper (id 4, on the context).
 */
public final class DaoProvider implements Provider<Object> {
    private final DatabaseModule module;
    private final Provider<?> provider;
    private final int id;

    public DaoProvider(DatabaseModule module, Provider<?> provider, int id) {
        this.module = module;
        this.provider = provider;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 3:
                return new GcmSubscriptionReader((DatabaseHelper) provider.get());
            case 4:
                return new AccountManagerDatabaseHelper((Context) provider.get());
            default:
                throw new AssertionError(id);
        }
    }
}
