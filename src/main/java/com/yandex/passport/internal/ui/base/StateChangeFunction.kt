/*
 * A function object that pushes a value into its owner view model: kind 0 sets it as the current
 * DomikError, any other kind sets it as the loading flag.
 */
package com.yandex.passport.internal.ui.base

import com.yandex.passport.internal.ui.DomikError

class StateChangeFunction(
    val owner: BaseViewModel,
    val kind: Int
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> owner.errors.setValue(value as DomikError)
            else -> owner.setLoading(value as Boolean)
        }

        return Unit
    }
}
