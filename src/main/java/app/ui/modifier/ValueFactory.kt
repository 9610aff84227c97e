/*
 * Returns LongValue.DEFAULT for kind 0, the DaysLimitException instance for kind 1 and false for
 * any other kind. The companion keeps one shared zero-argument factory per kind.
 */
package app.ui.modifier

import graphics.LongValue
import kotlin.jvm.internal.Lambda

/**
 * Supplies one of three fixed values, chosen by [kind].
 */
class ValueFactory(arity: Int, @JvmField val kind: Int) : Lambda<Any>(arity), () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> LongValue.DEFAULT
        1 -> DaysLimitException.instance
        else -> false
    }

    companion object {
        @JvmField
        val nullStateFactory = ValueFactory(0, 0)

        @JvmField
        val nullObjectFactory = ValueFactory(0, 1)

        @JvmField
        val nullFalseFactory = ValueFactory(0, 2)
    }
}
