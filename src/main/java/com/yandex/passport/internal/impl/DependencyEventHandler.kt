/*
 * Receives activity results and forwards each one into a shared flow held by the
 * PassportActivityResults dependency, picking the flow by the constructor's kind. The value is
 * cast to the type that kind expects, then emitted from a coroutine launched in the dependency's
 * lifecycle scope, so onActivityResult returns without waiting for collectors. Kinds 0 through 5
 * pass the value on unchanged. Any other kind converts an AuthSdkApiResult into a Result of
 * LoginResult, which succeeds only for AuthSdkApiSuccess.
 */
package com.yandex.passport.internal.impl

import com.yandex.passport.api.AuthSdkApiCancelled
import com.yandex.passport.api.AuthSdkApiFailedWithException as AuthSdkApiFailure
import com.yandex.passport.api.AuthSdkApiForbidden
import com.yandex.passport.api.AuthSdkApiOpenUrl
import com.yandex.passport.api.AuthSdkApiResult
import com.yandex.passport.api.AuthSdkApiSuccess
import com.yandex.passport.api.PassportAccount
import com.yandex.passport.api.v_2 as PassportResult
import com.yandex.passport.api.exception.ForbiddenActionException
import com.yandex.passport.api.exception.PassportLoginException
import com.yandex.passport.internal.entities.LoginResult
import com.yandex.passport.internal.sloth.credentialmanager.Credentials2
import com.yandex.passport.sloth.ui.dependencies.PassportActivityResults
import androidx.activity.result.ActivityResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * One handler instance serves a single kind, fixed at construction, so each registered activity
 * result needs its own handler.
 */
class DependencyEventHandler(
    private val dependencies: PassportActivityResults,
    private val kind: Int,
) : ActivityResultCallback<Any?> {
    /**
     * The cast runs on every access, so a lifecycleScope that is not a CoroutineScope throws
     * ClassCastException here.
     */
    private val lifecycleScope: CoroutineScope get() = dependencies.lifecycleScope as CoroutineScope

    /**
     * The unchecked cast only verifies that the object is a MutableSharedFlow, so a mismatched
     * element type is not caught at this point.
     */
    @Suppress("UNCHECKED_CAST")
    private fun flow(field: Any?) = field as MutableSharedFlow<Any?>

    // kind selects the flow that receives the incoming value
    override fun onActivityResult(value: Any?) {
        // Each cast runs before launch, so a value of the wrong type throws synchronously inside
        // onActivityResult rather than in the coroutine.
        when (kind) {
            0 -> {
                val flag = value as Boolean?
                lifecycleScope.launch {
                    flow(dependencies.flagResults).emit(flag)
                }
            }

            1 -> {
                val flag = value as Boolean?
                lifecycleScope.launch {
                    flow(dependencies.adapterFlagResults).emit(flag)
                }
            }

            2 -> {
                val account = value as PassportAccount?
                lifecycleScope.launch {
                    flow(dependencies.passportAccountResults).emit(account)
                }
            }

            3 -> {
                val result = value as PassportResult?
                lifecycleScope.launch {
                    flow(dependencies.passportResults).emit(result)
                }
            }

            // Kind 4 feeds the same passportResults flow as kind 3, so collectors there cannot
            // tell the two sources apart.
            4 -> {
                val result = value as PassportResult?
                lifecycleScope.launch {
                    flow(dependencies.passportResults).emit(result)
                }
            }

            5 -> {
                val credentials = value as Credentials2?
                lifecycleScope.launch {
                    flow(dependencies.credentialResults).emit(credentials)
                }
            }

            else -> {
                // This cast is non-null, so a null value throws here, unlike the nullable casts
                // used for kinds 0 to 5.
                val result = value as AuthSdkApiResult
                lifecycleScope.launch {
                    flow(dependencies.authSdkResults).run {
                        when (result) {
                            // Cancelled and OpenUrl both become PassportLoginException, and
                            // OpenUrl is distinguished only by its "OpenUrl" message.
                            AuthSdkApiCancelled -> {
                                emit(Result.failure<LoginResult>(PassportLoginException()))
                            }

                            is AuthSdkApiFailure -> {
                                emit(Result.failure<LoginResult>(result.exception))
                            }

                            AuthSdkApiForbidden -> {
                                emit(Result.failure<LoginResult>(ForbiddenActionException()))
                            }

                            is AuthSdkApiSuccess -> {
                                // Only this branch yields Result.success, wrapping the result's
                                // field a in LoginResult.
                                emit(
                                    Result.success(
                                        LoginResult(result.a)
                                    )
                                )
                            }

                            is AuthSdkApiOpenUrl -> {
                                emit(Result.failure<LoginResult>(PassportLoginException("OpenUrl")))
                            }
                        }
                    }
                }
            }
        }
    }
}
