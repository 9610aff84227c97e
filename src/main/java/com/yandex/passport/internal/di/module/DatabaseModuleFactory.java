package com.yandex.passport.internal.di.module;

import android.content.Context;
import androidx.room.Room;
import com.yandex.passport.internal.database.PassportDatabase;
import javax.inject.Provider;

/**
 * The database module's switch provider of the SDK's Room database (id 5): the method diary, its
 * uploads and the accounts' auth cookies, in a file of its own next to the SDK's database helper's.
 */
public final class DatabaseModuleFactory implements Provider<Object> {
    static final String DATABASE_NAME = "passport_room.db";

    private final DatabaseModule module;
    private final Provider<?> context;
    private final int id;

    public DatabaseModuleFactory(DatabaseModule module, Provider<?> context, int id) {
        this.module = module;
        this.context = context;
        this.id = id;
    }

    @Override
    public Object get() {
        if (id != 5) {
            throw new AssertionError(id);
        }
        return Room.databaseBuilder((Context) context.get(), PassportDatabase.class, DATABASE_NAME).build();
    }
}
