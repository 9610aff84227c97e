/*
 * A shared no-argument function that does nothing and returns Unit.
 */
package com.yandex.passport.internal.ui.common.web

object NoOpAction : Function0<Unit> {
    override fun invoke() = Unit
}
