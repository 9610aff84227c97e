package com.yandex.passport.common

import java.io.Closeable

/**
 * Something that holds work or resources until it is closed.
 */
interface Disposable : Closeable {
    override fun close()
}
