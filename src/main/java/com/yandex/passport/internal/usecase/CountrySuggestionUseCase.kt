package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl
import com.yandex.passport.internal.network.backend.requests.CountriesRequest
import com.yandex.passport.internal.network.backend.requests.TrackParams2

class CountrySuggestionUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val countrySuggestionRequest: CountriesRequest,
) : CoroutineUseCase<String, EnvironmentTrackParams>((coroutineDispatchers as CoroutineDispatchersImpl).c) {

    override suspend fun protectedInput(input: EnvironmentTrackParams): Result<String> =
        countrySuggestionRequest(TrackParams2(input.environment, input.trackId)).mapCatching {
            // An empty country list makes first() throw NoSuchElementException, which mapCatching
            // turns into a failed Result.
            it.countries.first()
        }
}
