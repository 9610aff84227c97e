package com.yandex.passport.internal.impl

import android.content.Context
import com.yandex.passport.api.PassportAccount
import com.yandex.passport.api.PassportApi
import com.yandex.passport.api.PassportAuthorizationUrlProperties
import com.yandex.passport.api.PassportToken
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.credentials.ClientCredentials
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.methods.GetAuthorizationUrlMethod
import com.yandex.passport.internal.methods.GetCurrentAccountMethod
import com.yandex.passport.internal.methods.GetTokenMethod
import com.yandex.passport.internal.methods.LogoutRequest
import com.yandex.passport.internal.methods.SetCurrentAccountMethod
import com.yandex.passport.internal.methods.requester.MethodRequester
import com.yandex.passport.internal.properties.AuthorizationUrlProperties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The SDK's API object in the host application: each call becomes a method request to the SDK's
 * provider, sent off the main thread. The client credentials of a token request are the ones the
 * SDK was initialized with, so none are sent.
 */
class PassportApiImpl(
    context: Context,
    private val requester: MethodRequester = MethodRequester(ApiService(context.applicationContext)),
) : PassportApi {

    private suspend fun send(request: com.yandex.passport.internal.methods.MethodRequest): Result<Any?> =
        withContext(Dispatchers.IO) { requester.send(request) }

    override suspend fun getCurrentAccount(): Result<PassportAccount?> =
        send(GetCurrentAccountMethod.INSTANCE).map { it as PassportAccount? }

    override suspend fun getToken(uid: Uid2): Result<PassportToken> =
        send(GetTokenMethod(uid, null as ClientCredentials?, null)).map { it as PassportToken }

    /**
     * The uid of the properties is a number (the current account's when absent); the request takes
     * the current account's environment for it. A number no account of that environment has fails
     * with AccountNotFoundException.
     */
    override suspend fun getAuthorizationUrl(
        block: PassportAuthorizationUrlProperties.Builder.() -> Unit,
    ): Result<String> = runCatching {
        val properties = PassportAuthorizationUrlProperties.Builder().apply(block).build()
        val current = getCurrentAccount().getOrThrow()
        val uid = when {
            current != null -> Uid2.create(current.uid.environment, properties.uid ?: current.uid.value)
            properties.uid != null -> throw AccountNotFoundException(Uid2.create(Environment2.PRODUCTION, properties.uid))
            else -> throw AccountNotFoundException("uid", "null")
        }
        val request = GetAuthorizationUrlMethod(
            AuthorizationUrlProperties(uid, properties.returnUrl, properties.tld, properties.analyticsParams)
        )
        send(request).getOrThrow() as String
    }

    override suspend fun setCurrentAccount(uid: Uid2): Result<Unit> =
        send(SetCurrentAccountMethod(uid)).map { }

    override suspend fun logout(uid: Uid2): Result<Unit> = send(LogoutRequest(uid)).map { }
}
