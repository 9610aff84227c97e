package com.yandex.passport.internal.di.module;

import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.database.DatabaseProvider;
import com.yandex.passport.internal.database.PassportDatabase;
import javax.inject.Provider;

/**
 * The database module's switch provider of its data access objects: the auth cookies' (id 0) and
 * the diary uploads' (id 2) from the Room database, the client tokens' (id 1) on the SDK's
 * database helper.
 */
public final class PassportDaoProviderFactory implements Provider<Object> {
    private final DatabaseModule module;
    private final Provider<?> provider;
    private final int id;

    public PassportDaoProviderFactory(DatabaseModule module, Provider<?> provider, int id) {
        this.module = module;
        this.provider = provider;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                return ((PassportDatabase) provider.get()).getAuthCookieDao();
            case 1:
                return new DatabaseProvider((DatabaseHelper) provider.get());
            case 2:
                return ((PassportDatabase) provider.get()).getDiaryEventDao();
            default:
                throw new AssertionError(id);
        }
    }
}
