/*
 * Builds a fresh instance of the binding that id selects on each get call. It takes every
 * dependency from its provider at that moment and casts it to the type the constructor expects.
 * Providers are matched by position, so a provider that yields another type fails with a
 * ClassCastException.
 */
package com.yandex.passport.internal.sso.announcing

import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.backend.BaseBackendRequest
import com.yandex.passport.internal.usecase.FindMasterAccountUseCase
import com.yandex.passport.internal.usecase.GetChallengeUseCase
import com.yandex.passport.internal.usecase.GetClientTokenUseCase
import javax.inject.Provider

/**
 * The component's factory for the bindings it builds from six providers, chosen by [id]; 4 builds
 * the challenge use case.
 */
internal class AnnouncingProviderFactory(
    private val dispatchers: Provider<*>,
    private val getChallengeRequest: Provider<*>,
    private val baseUrlDispatcher: Provider<*>,
    private val findMasterAccountUseCase: Provider<*>,
    private val getClientTokenUseCase: Provider<*>,
    private val applicationDetailsProvider: Provider<*>,
    private val id: Int,
) : Provider<Any> {

    /**
     * Any id other than 4 throws an AssertionError carrying the id, so a wrong id shows up at the
     * first get call rather than when the factory is built.
     */
    override fun get(): Any = when (id) {
        4 -> GetChallengeUseCase(
            dispatchers.get() as CoroutineDispatchers,
            getChallengeRequest.get() as BaseBackendRequest<*, *>,
            baseUrlDispatcher.get() as BaseUrlDispatcher,
            findMasterAccountUseCase.get() as FindMasterAccountUseCase,
            getClientTokenUseCase.get() as GetClientTokenUseCase,
            applicationDetailsProvider.get() as ApplicationDetailsProvider,
        )
        else -> throw AssertionError(id)
    }
}
