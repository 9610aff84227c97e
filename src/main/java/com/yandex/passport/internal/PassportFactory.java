package com.yandex.passport.internal;

import com.yandex.passport.internal.ui.sloth.menu.UserMenuSlab;
import com.yandex.passport.internal.ui.sloth.menu.MenuViewBinder;
import com.yandex.passport.sloth.ui.string.SlothStringProvider;
import javax.inject.Provider;

/**
 * Two-provider switch of the user menu's activity component: the menu's UI controller (id 9) on
 * the menu's activity UI and the string repository.
 */
public final class PassportFactory implements Provider<Object> {
    private final Provider<?> first;
    private final Provider<?> second;
    private final int id;

    public PassportFactory(Provider<?> first, Provider<?> second, int id) {
        this.first = first;
        this.second = second;
        this.id = id;
    }

    @Override
    public Object get() {
        if (id != 9) {
            throw new AssertionError(id);
        }
        return new MenuViewBinder((UserMenuSlab) first.get(), (SlothStringProvider) second.get());
    }
}
