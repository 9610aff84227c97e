// ktor's logging plugin under the decompiled name the app's network definitions use.
package Hb

import io.ktor.client.plugins.logging.Logging

object o_2 {
    @JvmField val c = Logging
}
