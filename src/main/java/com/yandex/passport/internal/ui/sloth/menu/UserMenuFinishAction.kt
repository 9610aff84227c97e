/*
 * Finishes or fails UserMenuActivity for a sloth message, with kind selecting the path. Kind 0
 * treats the message as an ErrorResult and takes the SlothError that ic.n_2.B0 returns for its
 * errors. A value of lost_connection gives UserMenuCancelled, while any other value or a null
 * error gives UserMenuFailed. Any other kind reports the message as unsupported.
 */
package com.yandex.passport.internal.ui.sloth.menu

import com.yandex.passport.api.UserMenuCancelled
import com.yandex.passport.api.UserMenuFailed
import com.yandex.passport.api.UserMenuResult
import com.yandex.passport.api.exception.SlothErrorsException
import com.yandex.passport.sloth.ErrorResult
import com.yandex.passport.sloth.SlothError
import com.yandex.passport.sloth.SlothMessage
import layout.ParentLayout
import results.finishWithResult

class UserMenuFinishAction(
    private val activity: UserMenuActivity,
    private val message: SlothMessage,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when(kind){
            0 -> {
                val loginResult: UserMenuResult = when((ic.n_2.B0((message as ErrorResult).errors) as SlothError?)?.value){
                    "lost_connection" -> UserMenuCancelled
                    else -> UserMenuFailed(SlothErrorsException.from(message.errors))
                }
                finishWithResult(activity, ParentLayout.toResult(loginResult))
            }
            else -> activity.handleError("$message is not supported at user menu sloth")
        }
    }

}
