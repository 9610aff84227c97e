package com.yandex.passport.internal.ui.sloth.authsdk

import activityresult.finishWithResult
import androidx.appcompat.app.AlertDialog
import com.yandex.passport.R
import com.yandex.passport.api.exception.ApiErrorsException
import com.yandex.passport.internal.ui.sloth.almevo.AlmeVoFailedWithException
import com.yandex.passport.sloth.AuthSdkSuccess
import com.yandex.passport.sloth.DeleteAccountAuth
import com.yandex.passport.sloth.Dismiss
import com.yandex.passport.sloth.ErrorResult
import com.yandex.passport.sloth.ReloginRequest
import com.yandex.passport.sloth.SamlSsoAuth
import com.yandex.passport.sloth.SlothEffect
import com.yandex.passport.sloth.SlothIdle
import com.yandex.passport.sloth.SlothResult
import com.yandex.passport.sloth.SocialAuth
import com.yandex.passport.sloth.StorePhoneNumber
import com.yandex.passport.sloth.data.SlothVariant
import errors.fail
import kotlinx.coroutines.flow.FlowCollector
import resultdata.toResultData
import uids.toPassportUid
import webcardresult.toAlmeVoResultData

/**
 * Handles sloth effects when [mode] is 0 and sloth results otherwise.
 */
internal class AuthSdkEventCollector(
    private val activity: AuthSdkSlothActivity,
    private val mode: Int
) : FlowCollector<Any?> {

    /**
     * value is cast unchecked by mode, so pairing a collector with the wrong flow throws
     * ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val effect = value as SlothEffect
                when (effect) {
                    Dismiss -> {
                        // Assumes the params variant is AuthSdk; any other variant fails the cast.
                        val uid = (activity.component.params.variant as SlothVariant.AuthSdk).uid.toPassportUid()
                        activity.finishWithResult(ChooseAccount(uid).toResultData())
                    }

                    is ReloginRequest -> {
                        val uid = (activity.component.params.variant as SlothVariant.AuthSdk).uid.toPassportUid()
                        activity.finishWithResult(Relogin(uid).toResultData())
                    }

                    is SamlSsoAuth,
                    is SocialAuth,
                    is StorePhoneNumber,
                    is DeleteAccountAuth -> fail("$effect is not supported at auth sdk sloth")

                    else -> Unit
                }
            }

            else -> {
                val result = value as SlothResult
                when (result) {
                    // The secondary idle state finishes the activity with the common spinner
                    // result.
                    SlothIdle.SECONDARY -> {
                        activity.finishWithResult(CommonSpinnerFactory.toResultData())
                    }

                    is AuthSdkSuccess -> {
                        activity.finishWithResult(
                            SuccessResult(
                                accessToken = result.accessToken,
                                tokenType = result.tokenType,
                                expiresIn = result.expiresIn
                            ).toResultData()
                        )
                    }

                    // The primary idle state does not finish at once; it shows a non-cancelable
                    // dialog that finishes the activity only when its button is pressed.
                    SlothIdle.PRIMARY -> {
                        val builder = AlertDialog.Builder(activity)
                        builder.b(R.string.passport_fatal_error_dialog_text)
                        builder.a(R.string.passport_error_unknown)
                        builder.setCancelable(false)
                        builder.setPositiveButton(R.string.passport_fatal_error_dialog_button) { _, _ -> activity.finish() }
                        val dialog = builder.create()
                        dialog.show()
                    }

                    is ErrorResult -> {
                        // The server errors are wrapped in one exception and returned as a web
                        // card failure.
                        val exception = ApiErrorsException.fromErrors(result.errors)
                        activity.finishWithResult(AlmeVoFailedWithException(exception).toAlmeVoResultData())
                    }

                    else -> fail("$result is not supported at auth sdk sloth")
                }
            }
        }
    }
}
