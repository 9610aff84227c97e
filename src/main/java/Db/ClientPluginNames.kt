// ktor's client plugins under the decompiled names the app's network definitions install them by.
package Db

import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpTimeout

typealias d0_2 = io.ktor.client.plugins.HttpRetryDelayContext

object j_2 {
    @JvmField val b = HttpTimeout
}

object b0_2 {
    @JvmField val c = HttpRequestRetry
}
