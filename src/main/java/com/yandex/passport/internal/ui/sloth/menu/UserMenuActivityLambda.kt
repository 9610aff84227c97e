/*
 * Packs four no-argument actions on UserMenuActivity into one callable, with marker picking the
 * body: 0 reports a sloth crash, 1 finishes with UserMenuCancelled, 2 returns the activity's
 * default ViewModel factory, and any other value returns its ViewModelStore. The side-effect
 * branches return Unit.
 */
package com.yandex.passport.internal.ui.sloth.menu

import com.yandex.passport.api.UserMenuCancelled
import extensions.finishWith
import results.toActivityResult

internal class UserMenuActivityLambda(
    private val activity: UserMenuActivity,
    private val marker: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (marker) {
            0 -> {
                activity.handleError("Sloth returned crash")
                return Unit
            }

            1 -> {
                val loginResult = UserMenuCancelled.toActivityResult()
                activity.finishWith(loginResult)
                return Unit
            }

            2 -> {
                val a = activity.defaultViewModelProviderFactory
                return a
            }

            else -> {
                val a = activity.viewModelStore
                return a
            }
        }
    }
}
