/*
 * A Disposable whose close does nothing, so calling it any number of times has no effect.
 */
package com.yandex.passport.internal.ui.sloth.menu;

import com.yandex.passport.common.Disposable;

public final class UserMenuCloseable implements Disposable {
    @Override
    public final void close() {
    }
}
