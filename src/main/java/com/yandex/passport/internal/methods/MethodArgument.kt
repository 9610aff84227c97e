package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * Argument whose value is written to a bundle by its [handler].
 */
abstract class MethodArgument(
    val handler: MethodParam,
    override val value: Any?,
) : Argument(handler.key) {
    /**
     * Delegates writing to the handler; the argument's key always comes from that handler.
     */
    override fun apply(bundle: Bundle) {
        handler.write(bundle, value)
    }
}
