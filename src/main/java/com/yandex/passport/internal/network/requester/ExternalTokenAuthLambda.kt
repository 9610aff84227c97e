/*
 * Either configures the external-token auth form request or constructs an AuthViewModel, depending
 * on kind. The constructor slots are untyped, so their meaning changes with kind, and invoke casts
 * each one to the type its branch needs.
 */
package com.yandex.passport.internal.network.requester

import analytics.AuthAnalytics
import android.app.Application
import androidx.lifecycle.p0_2
import auth.AuthState
import auth.AuthViewModel
import auth.SavedState
import com.yandex.passport.common.network.FormRequestBuilder
import kotlin.jvm.internal.Lambda
import repository.AuthRepository

/**
 * Two lambdas sharing one class: [kind] 0 fills the external token auth request,
 * any other value builds an [AuthViewModel] from a saved state.
 */
class ExternalTokenAuthLambda(
    val clientId: Any?,
    val clientSecret: Any?,
    val token: Any?,
    val provider: Any?,
    val application: Any?,
    val scope: Any?,
    val extraParams: Any?,
    val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val builder = arg as FormRequestBuilder
                builder.setPath("/1/external_auth_by_external_token")
                // Each of these six values must be a String; a null or another type makes its cast
                // throw before the request is complete.
                builder.addField("client_id", clientId as String)
                builder.addField("client_secret", clientSecret as String)
                builder.addField("token", token as String)
                builder.addField("provider", provider as String)
                builder.addField("application", application as String)
                builder.addField("scope", scope as String)
                builder.addQueryParameters(extraParams as Map<String, String>)
                return Unit
            }
            else -> {
                val savedState = arg as SavedState
                // In this branch the slots hold unrelated objects: clientId an AuthState,
                // clientSecret an AuthRepository, application an AuthAnalytics, scope an
                // Application and extraParams a callback.
                val owner = token as p0_2
                val app = scope as Application
                val callback = extraParams as (Any?) -> Any?
                val state = clientId as AuthState
                val repository = clientSecret as AuthRepository
                val lifecycle = provider as androidx.lifecycle.q_2
                val analytics = application as AuthAnalytics
                // Unlike kind 0, which returns Unit, this branch returns the new view model as the
                // lambda's result.
                return AuthViewModel(savedState, state, repository, owner, lifecycle, analytics, app, callback)
            }
        }
    }
}
