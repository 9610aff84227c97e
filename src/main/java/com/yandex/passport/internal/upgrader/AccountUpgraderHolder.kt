package com.yandex.passport.internal.upgrader

import delegates.createCachedRefDelegate

/**
 * Keeps a single cached AccountUpgraderImpl reference through the shared delegate.
 */
internal object AccountUpgraderHolder {
    private var cachedRef by createCachedRefDelegate<AccountUpgraderImpl>()
}
