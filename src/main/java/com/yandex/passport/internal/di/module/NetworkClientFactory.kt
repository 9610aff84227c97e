/*
 * Turns injected providers into network objects: a ClientChooser keyed by Environment, a
 * BaseOkHttpUseCase, or an ErrorCheckingCall with retries. get() reads both providers again on
 * every call and builds a new object, and caseIndex, fixed at construction, decides what the two
 * providers must supply.
 */
package com.yandex.passport.internal.di.module

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.ErrorCheckingCall
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.network.client.BackendClient
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.network.client.FrontendClient
import okhttp3.OkHttpClient

/**
 * Builds network clients; [caseIndex] selects which one.
 */
class NetworkClientFactory(
    val module: NetworkModule,
    val mapProvider: javax.inject.Provider<*>,
    val mapProvider2: javax.inject.Provider<*>,
    val caseIndex: Int
) : javax.inject.Provider<Any> {
    override fun get(): Any {
        return when (caseIndex) {
            0 -> {
                // These casts check only that the values are Maps; a wrong key type would surface
                // as a ClassCastException once envId is unboxed below.
                val backendClients = mapProvider.get() as Map<Int, BackendClient>
                val externalApiClients = mapProvider2.get() as Map<Int, FrontendClient>
                val backendClientMap = androidx.collection.ArrayMap<Environment, BackendClient>(0)
                val frontendClientMap = androidx.collection.ArrayMap<Environment, FrontendClient>(0)
                // Converts each numeric key to an Environment; if two ids give the same
                // Environment, the entry visited later replaces the earlier one.
                backendClients.forEach { (envId, client) -> backendClientMap.put(
                    Environment.fromId(envId),
                    client
                ) }
                externalApiClients.forEach { (envId, client) -> frontendClientMap.put(
                    Environment.fromId(envId),
                    client
                ) }
                return ClientChooser(backendClientMap, frontendClientMap)
            }
            1 -> BaseOkHttpUseCase(
                mapProvider.get() as CoroutineDispatchers, mapProvider2.get() as OkHttpClient
            )
            else -> {
                val dispatchers = mapProvider.get() as CoroutineDispatchers
                val baseOkHttpUseCase = mapProvider2.get() as BaseOkHttpUseCase
                // Needs the concrete CoroutineDispatchersImpl to reach io; any other
                // CoroutineDispatchers implementation throws ClassCastException here.
                val call = ErrorCheckingCall((dispatchers as CoroutineDispatchersImpl).io, baseOkHttpUseCase)
                // Set after construction, so every call built by this branch carries a retry count
                // of 3.
                call.retryCount = 3
                call
            }
        }
    }
}
