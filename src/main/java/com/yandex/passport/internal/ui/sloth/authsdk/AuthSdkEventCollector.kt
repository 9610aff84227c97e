/*
 * Turns the events of a running sloth session into the auth SDK activity's outcome. One class
 * serves two flows, and mode decides whether each emitted value is read as an effect or as a
 * result. Most handled cases end the activity through finishWithResult with an AuthSdkResult; the
 * primary idle result shows a blocking error dialog instead. Effects that are not listed are
 * ignored, while the listed unsupported effects and any unknown result throw IllegalStateException
 * from error(), failing the collecting coroutine.
 */
package com.yandex.passport.internal.ui.sloth.authsdk

import androidx.appcompat.app.AlertDialog
import com.yandex.passport.R
import com.yandex.passport.api.exception.ErrorsException
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.sloth.SlothAuthSdkResult as AuthSdkSuccess
import com.yandex.passport.sloth.DeleteAccountAuth
import com.yandex.passport.sloth.Dismiss
import com.yandex.passport.sloth.SlothErrorResult as ErrorResult
import com.yandex.passport.sloth.Relogin as ReloginRequest
import com.yandex.passport.sloth.SamlSsoAuth
import com.yandex.passport.sloth.SlothEffect
import com.yandex.passport.sloth.SlothIdle
import com.yandex.passport.sloth.SlothMessage as SlothResult
import com.yandex.passport.sloth.SocialAuth
import com.yandex.passport.sloth.StorePhoneNumber
import com.yandex.passport.sloth.data.SlothKeyed
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles sloth effects when [mode] is 0 and sloth results otherwise.
 */
internal class AuthSdkEventCollector(
    private val activity: AuthSdkSlothActivity,
    private val mode: Int
) : FlowCollector<Any?> {

    /**
     * The casts are not checked against mode, so a value from the other flow throws
     * ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val effect = value as SlothEffect
                when (effect) {
                    // Dismiss is matched against its single instance; the uid from the keyed
                    // params is rebuilt as a Uid2, with its environment looked up by enum name, so
                    // a name that Environment2 lacks makes valueOf throw.
                    Dismiss.instance -> {
                        // Assumes the params variant is the auth SDK's; any other variant fails the cast.
                        val uid = (activity.component.params.variant as SlothKeyed).uid
                        activity.finishWithResult(ChooseAccount(Uid2.create(Environment2.valueOf(uid.accountEnvironment.name), uid.value)))
                    }

                    is ReloginRequest -> {
                        // Same uid conversion as for Dismiss, but reported as a request to log in
                        // again.
                        val uid = (activity.component.params.variant as SlothKeyed).uid
                        activity.finishWithResult(Relogin(Uid2.create(Environment2.valueOf(uid.accountEnvironment.name), uid.value)))
                    }

                    is SamlSsoAuth,
                    is SocialAuth,
                    is StorePhoneNumber,
                    is DeleteAccountAuth -> error("$effect is not supported at auth sdk sloth")

                    else -> Unit
                }
            }

            else -> {
                val result = value as SlothResult
                when (result) {
                    // Secondary idle ends the flow with the finished state and no token.
                    SlothIdle.SECONDARY -> {
                        activity.finishWithResult(AuthSdkFinishedState)
                    }

                    is AuthSdkSuccess -> {
                        // The token fields are copied unchanged into the success result.
                        activity.finishWithResult(
                            SuccessResult(
                                accessToken = result.accessToken,
                                tokenType = result.tokenType,
                                expiresIn = result.expiresIn
                            )
                        )
                    }

                    // The dialog cannot be cancelled, so its positive button is the only way out,
                    // and it calls finish rather than finishWithResult.
                    SlothIdle.PRIMARY -> {
                        val builder = AlertDialog.Builder(activity)
                        builder.setMessage(R.string.passport_fatal_error_dialog_text)
                        builder.setTitle(R.string.passport_error_unknown)
                        builder.setCancelable(false)
                        builder.setPositiveButton(R.string.passport_fatal_error_dialog_button) { _, _ -> activity.finish() }
                        val dialog = builder.create()
                        dialog.show()
                    }

                    is ErrorResult -> {
                        // The server errors are wrapped in one exception and returned as a failure.
                        val exception = ErrorsException.from(result.errors)
                        activity.finishWithResult(FailedWithException(exception))
                    }

                    else -> error("$result is not supported at auth sdk sloth")
                }
            }
        }
    }
}
