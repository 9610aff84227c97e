/*
 * Singleton holding one optional AuthByQrLink, stored and read through the public delegate.
 */
package com.yandex.passport.internal.link_auth

import delegates.connectionWrapper
import wrappers.ConnectionWrapper

internal object AuthByQrLinkHolder {
    val cachedRefDelegate: ConnectionWrapper = connectionWrapper()
    private var cachedRef: AuthByQrLink? by cachedRefDelegate
}
