/*
 * Routes values from the user menu's sloth flows to UserMenuActivity, with kind picking one of
 * three handlers: start effects, result messages, or performer items. Start effects and unknown
 * messages are reported as unsupported through the UI controller's menu. Cancel, URL and item
 * outcomes finish the activity with an activity result at once. Error results and the primary idle
 * state only hand a callback to showMenu, so the activity finishes or reports the error later,
 * when that callback runs.
 */
package com.yandex.passport.internal.ui.sloth.menu

import com.yandex.passport.api.UserMenuCancelled
import com.yandex.passport.api.UserMenuFailed
import com.yandex.passport.api.UserMenuItemSelected
import com.yandex.passport.api.UserMenuOpenUrl
import com.yandex.passport.api.UserMenuResult
import com.yandex.passport.api.exception.ErrorsException
import com.yandex.passport.internal.sloth.performers.usermenu.FinisItem
import com.yandex.passport.sloth.SlothErrorResult
import com.yandex.passport.sloth.SlothOpenUrlResult
import com.yandex.passport.sloth.SlothEffect
import com.yandex.passport.sloth.SlothError
import com.yandex.passport.sloth.SlothIdle
import kotlinx.coroutines.flow.FlowCollector
import extensions.finishWith
import results.toActivityResult

/**
 * Собирает потоки sloth для [UserMenuActivity]; [kind] выбирает обработку.
 */
internal class CommandCollector(
    private val activity: UserMenuActivity,
    private val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Each emitted value is cast for its branch, so a value of the wrong type for kind 0 or the
     * default branch throws ClassCastException instead of being skipped.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val command = value as SlothEffect
                activity.component.uiController.showMenu(
                    { activity.handleError("$command is not supported at user menu sloth") },
                    false,
                )
            }

            1 -> {
                when (value) {
                    SlothIdle.SECONDARY -> {
                        val result = UserMenuCancelled.toActivityResult()
                        activity.finishWith(result)
                    }

                    SlothIdle.PRIMARY -> {
                        activity.component.uiController.showMenu({ activity.handleError("Sloth returned crash") }, false)
                    }

                    is SlothOpenUrlResult -> {
                        val result = UserMenuOpenUrl(value.url, value.purpose).toActivityResult()
                        activity.finishWith(result)
                    }

                    is SlothErrorResult -> {
                        // Only the first error is checked; an empty errors list gives null, so
                        // isLostConnection is false and the outcome is UserMenuFailed.
                        val isLostConnection = value.errors.firstOrNull()?.value == "lost_connection"
                        // On a lost connection the error view shows the connection-lost text and
                        // the result is Cancelled rather than Failed.
                        activity.component.uiController.showMenu(
                            {
                                // The result is chosen inside the callback, so nothing finishes
                                // until the UI controller invokes it.
                                val loginResult: UserMenuResult = when {
                                    isLostConnection -> UserMenuCancelled
                                    else -> UserMenuFailed(ErrorsException.from(value.errors))
                                }
                                activity.finishWith(loginResult.toActivityResult())
                            },
                            isLostConnection
                        )
                    }

                    else -> {
                        activity.component.uiController.showMenu(
                            {
                                activity.handleError("$value is not supported at user menu sloth")
                            },
                            false
                        )
                    }
                }
            }

            else -> {
                (value as FinisItem?)?.let {
                    // A null FinisItem is ignored and the menu stays open; only a non-null item
                    // finishes with its item and params.
                    val result = UserMenuItemSelected(it.item, it.params).toActivityResult()
                    activity.finishWith(result)
                }
            }
        }

    }
}
