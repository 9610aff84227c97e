package com.yandex.passport.internal.ui.sloth

import androidx.appcompat.app.AlertDialog
import com.yandex.passport.R
import com.yandex.passport.api.AuthSdkApiFailedWithException
import com.yandex.passport.api.AuthSdkApiSuccess
import com.yandex.passport.api.exception.ErrorsException
import com.yandex.passport.sloth.SlothErrorResult
import com.yandex.passport.sloth.SlothIdle
import com.yandex.passport.sloth.SlothLoginResult
import extensions.finishWith
import mappers.internal
import results.toActivityResult

/**
 * Maps each screen event to an activity outcome: SECONDARY idle closes, errors and logins are
 * delivered as results, and PRIMARY idle shows a dialog.
 */
internal suspend fun StandaloneSlothActivity.collectScreenEvents(): Unit = viewModel.screenEvents.collect { screenData ->
    when(screenData) {
        SlothIdle.SECONDARY -> finish()
        is SlothErrorResult -> {
            // All reported errors are wrapped in one ErrorsException and delivered as a
            // FailureResult.
            val exception = ErrorsException.from(screenData.errors)
            finishWith(AuthSdkApiFailedWithException(exception).toActivityResult())
        }
        is SlothLoginResult -> {
            val uid = screenData.uid.internal
            // The activity result carries the uid only (PassportResults.parseLoginResult reads it).
            finishWith(AuthSdkApiSuccess(uid, null, null, null, screenData.additionalActionResponse, null).toActivityResult())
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
        else -> throw UnsupportedOperationException("$screenData is not supported at standalone sloth")
    }
}
