/*
 * Implements ClientInfoProvider by returning a new UserMenuCloseable on every call. Closing it
 * does nothing.
 */
package com.yandex.passport.internal.ui.sloth.menu;

import com.yandex.passport.common.Disposable;
import com.yandex.passport.sloth.ui.dependencies.ClientInfoProvider;

public final class UserMenuDependencies2 implements ClientInfoProvider {
    @Override
    public final Disposable clientInfo() {
        return new UserMenuCloseable();
    }
}
