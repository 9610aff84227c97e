package com.yandex.passport.internal.ui.sloth

import androidx.appcompat.app.AlertDialog
import com.yandex.passport.R
import com.yandex.passport.api.FailureResult
import com.yandex.passport.api.LoginResult
import com.yandex.passport.api.exception.ErrorsException
import com.yandex.passport.sloth.ErrorResult
import com.yandex.passport.sloth.SlothIdle
import com.yandex.passport.sloth.SlothLoginResult
import converters.toEntityUid
import converters.toLoginActionCode
import extensions.deliverResult
import results.toActivityResult
import util.throwUnsupported

/**
 * Maps each screen event to an activity outcome: SECONDARY idle closes, errors and logins are
 * delivered as results, and PRIMARY idle shows a dialog.
 */
internal suspend fun StandaloneSlothActivity.collectScreenEvents(): Unit = viewModel.screenEvents.collect { screenData ->
    when(screenData) {
        SlothIdle.SECONDARY -> finish()
        is ErrorResult -> {
            // All reported errors are wrapped in one ErrorsException and delivered as a
            // FailureResult.
            val exception = ErrorsException.from(screenData.errors)
            deliverResult(
                toActivityResult(
                    FailureResult(exception)
                )
            )
        }
        is SlothLoginResult -> {
            val uid = screenData.uid.toEntityUid()
            // The last two LoginResult fields are always null on this path.
            deliverResult(
                toActivityResult(
                    LoginResult(
                        uid,
                        screenData.account.toAccount(),
                        screenData.loginAction.toLoginActionCode(),
                        screenData.additionalActionResponse,
                        null,
                        null,
                    )
                )
            )
        }
        SlothIdle.PRIMARY -> {
            AlertDialog.Builder(this).apply {
                setMessage(R.string.passport_fatal_error_dialog_text)
                setTitle(R.string.passport_error_unknown)
                // The dialog cannot be cancelled, so the only way out is the button, which
                // finishes the activity.
                setCancelable(false)
                setPositiveButton(R.string.passport_fatal_error_dialog_button) { _, _ ->
                    finish()
                }
                create().show()
            }
        }
        else -> throwUnsupported("$screenData is not supported at standalone sloth")
    }
}
