/*
 * Asks CountriesRequest for the countries suggested for an environment and track, and returns only
 * the first.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl
import com.yandex.passport.common.domain.CoroutineUseCase
import com.yandex.passport.internal.network.backend.requests.CountriesRequest

internal class CountrySuggestionUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val countrySuggestionRequest: CountriesRequest,
) : CoroutineUseCase<EnvironmentTrackParams, String>((coroutineDispatchers as CoroutineDispatchersImpl).c) {

    /**
     * Request failures pass through unchanged.
     */
    override suspend fun run(input: EnvironmentTrackParams): Result<String> =
        countrySuggestionRequest(input).mapCatching {
            // On an empty list first() throws NoSuchElementException, which mapCatching turns into
            // a failed Result.
            it.countries.first()
        }
}
