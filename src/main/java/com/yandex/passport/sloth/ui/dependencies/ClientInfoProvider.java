package com.yandex.passport.sloth.ui.dependencies;

import com.yandex.passport.common.Disposable;

/**
 * Supplies a ClientInfo on request.
 */
public interface ClientInfoProvider {
    Disposable clientInfo();
}
