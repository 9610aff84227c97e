package com.yandex.passport.internal.ui.sloth.menu;

import com.yandex.passport.common.ResourceHandle;

/**
 * Resource handle whose close does nothing.
 */
public final class UserMenuCloseable implements ResourceHandle {
    @Override
    public final void close() {
    }
}
