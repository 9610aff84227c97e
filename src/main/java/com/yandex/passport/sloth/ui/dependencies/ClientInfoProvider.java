package com.yandex.passport.sloth.ui.dependencies;

import com.yandex.passport.common.ClientInfo;

/**
 * Supplies a ClientInfo on request.
 */
public interface ClientInfoProvider {
    ClientInfo clientInfo();
}
