package com.yandex.passport.internal.ui.sloth.menu

import com.yandex.passport.api.UserMenuCancelled
import com.yandex.passport.api.UserMenuFailed
import com.yandex.passport.api.UserMenuItemSelected
import com.yandex.passport.api.UserMenuOpenUrl
import com.yandex.passport.api.UserMenuResult
import com.yandex.passport.api.exception.SlothErrorsException
import com.yandex.passport.internal.sloth.performers.usermenu.FinishItem
import com.yandex.passport.sloth.ErrorResult
import com.yandex.passport.sloth.OpenUrlResult
import com.yandex.passport.sloth.SlothEffect
import com.yandex.passport.sloth.SlothError
import com.yandex.passport.sloth.SlothIdle
import kotlinx.coroutines.flow.FlowCollector
import layout.ParentLayout
import results.finishWithResult

/**
 * Собирает потоки sloth для [UserMenuActivity]; [kind] выбирает обработку.
 */
class CommandCollector(
    private val activity: UserMenuActivity,
    private val kind: Int,
) : FlowCollector<Any?> {
    /**
     * One collector type serves all three flows, and the value of kind decides how each emitted
     * value is read, so each flow must be paired with its matching kind.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // With kind 0 the flow carries only SlothEffect values, so the cast fails on
                // anything else. Every effect is reported as unsupported.
                val command = value as SlothEffect
                activity.component.uiController.show(
                    { activity.handleError("$command is not supported at user menu sloth") },
                    invisible = false,
                )
            }

            1 -> {
                when (value) {
                    // SECONDARY idle closes the menu as a cancellation. PRIMARY idle is treated as
                    // a crash.
                    SlothIdle.SECONDARY -> {
                        val result = ParentLayout.toResult(UserMenuCancelled)
                        finishWithResult(activity, result)
                    }

                    SlothIdle.PRIMARY -> {
                        activity.component.uiController.show({ activity.handleError("Sloth returned crash") }, invisible = false)
                    }

                    is OpenUrlResult -> {
                        val result = ParentLayout.toResult(UserMenuOpenUrl(value.url, value.purpose))
                        finishWithResult(activity, result)
                    }

                    is ErrorResult -> {
                        // Only the first error decides the outcome. An empty list yields null,
                        // which does not count as a lost connection.
                        val isLostConnection = (ic.n_2.B0(value.errors) as SlothError?)?.value == "lost_connection"
                        // On a lost connection the finishing step is shown invisibly and the
                        // result is Cancelled rather than Failed.
                        activity.component.uiController.show(
                            {
                                val loginResult: UserMenuResult = when {
                                    isLostConnection -> UserMenuCancelled
                                    else -> UserMenuFailed(SlothErrorsException.from(value.errors))
                                }
                                finishWithResult(activity, ParentLayout.toResult(loginResult))
                            },
                            invisible = isLostConnection
                        )
                    }

                    else -> {
                        activity.component.uiController.show(
                            {
                                activity.handleError("$value is not supported at user menu sloth")
                            },
                            invisible = false
                        )
                    }
                }
            }

            else -> {
                (value as FinishItem?)?.let {
                    val result = ParentLayout.toResult(UserMenuItemSelected(it.item, it.params))
                    finishWithResult(activity, result)
                }
            }
        }

    }
}
