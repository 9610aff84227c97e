/*
 * Routes each value delivered to e by kind. With kind 0 it is an AuthSdkResult, which either
 * reopens the account flow, returns an OAuth token and finishes, just finishes, or restarts from
 * the intent's arguments. With any other kind it is an AuthSdkApiResult: a success rebuilds the
 * arguments with the chosen uid and hands them to the activity's slothLauncher, and anything else
 * finishes. Every branch acts on the shared activity.
 */
package com.yandex.passport.internal.ui.authsdk

import android.app.Activity
import android.content.Intent
import com.yandex.passport.api.AuthSdkApiCancelled
import com.yandex.passport.api.AuthSdkApiResult
import com.yandex.passport.api.AuthSdkApiSuccess
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkFinishedState
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkResult
import com.yandex.passport.internal.ui.sloth.authsdk.ChooseAccount
import com.yandex.passport.internal.ui.sloth.authsdk.Relogin
import com.yandex.passport.internal.ui.sloth.authsdk.SuccessResult
import app.logging.PassportLog
import app.security.AuthSdkArgsReader

// kind 0 handles sloth results, any other kind handles account selection results
class AuthSdkActivityObserver(
    private val activity: AuthSdkActivity,
    private val kind: Int,
) : g.b_2<Any?> {
    override fun e(result: Any?) {
        when (kind) {
            // The cast throws ClassCastException if a kind 0 observer gets anything but an
            // AuthSdkResult; the other kind needs an AuthSdkApiResult in the same way.
            0 -> when (val slothResult = result as AuthSdkResult) {
                is ChooseAccount -> {
                    // Choosing passes only the challenge uid with request code 2, while relogin
                    // passes only the selected uid with code 1, so returned results can be told
                    // apart.
                    AuthSdkActivity.openAccountFlow(
                        activity = activity,
                        challengeUid = slothResult.challengeUid,
                        accountToRelogin = null,
                        requestCode = 2
                    )
                }

                is Relogin -> {
                    AuthSdkActivity.openAccountFlow(
                        activity = activity,
                        challengeUid = null,
                        accountToRelogin = slothResult.selectedUid,
                        requestCode = 1
                    )
                }

                is SuccessResult -> {
                    // setResult comes before finish so the caller receives the token, its type and
                    // expiry.
                    activity.setResult(
                        Activity.RESULT_OK,
                        Intent()
                            .putExtra("com.yandex.auth.EXTRA_OAUTH_TOKEN", slothResult.accessToken)
                            .putExtra("com.yandex.auth.EXTRA_OAUTH_TOKEN_TYPE", slothResult.tokenType)
                            .putExtra("com.yandex.auth.OAUTH_TOKEN_EXPIRES", slothResult.expiresIn),
                    )
                    activity.finish()
                }

                AuthSdkFinishedState -> {
                    activity.finish()
                }

                else -> {
                    // checkNotNull throws IllegalStateException when the launch intent carries no
                    // extras.
                    activity.startWith(AuthSdkArgsReader.read(activity, checkNotNull(activity.intent.extras)))
                }
            }

            else -> when (val apiResult = result as AuthSdkApiResult) {
                is AuthSdkApiSuccess -> {
                    if (PassportLog.logger.isEnabled()) {
                        PassportLog.log(2, null, 8, "result $apiResult")
                    }
                    val properties = AuthSdkArgsReader.read(activity, checkNotNull(activity.intent.extras))
                    val params = properties
                        .copy(selectedUid = AuthSdkArgsReader.toUid(apiResult.uid))
                        .toSlothParams(AuthSdkArgsReader.toUid(apiResult.uid))
                    activity.slothLauncher.a(params)
                }

                AuthSdkApiCancelled -> {
                    activity.finish()
                }

                else -> {
                    activity.finish()
                }
            }
        }
    }
}
