/*
 * Runs one backend request per call on the IO dispatcher given to the base use case, and turns the
 * request's result into a language string.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.CoroutineUseCase
import com.yandex.passport.common.ui.lang.LanguageProvider
import com.yandex.passport.internal.network.backend.requests.JsonBackendRequest
import com.yandex.passport.internal.network.backend.requests.SuggestedLanguageResult
import com.yandex.passport.internal.report.reporters.DisabledFeatureReporter

/** The language the backend suggests for a sign-in; when it suggests none, the UI language. */
internal class SuggestedLanguageUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val uiLanguageProvider: LanguageProvider,
    private val suggestedLanguageRequest: JsonBackendRequest,
    private val reporter: DisabledFeatureReporter,
) : CoroutineUseCase<BouncerState, String>(coroutineDispatchers.io) {

    /**
     * map only touches a success, so a failed request stays a failure. The UI language is used
     * only when the request succeeds with a null language: a result with language null and UI lang
     * "en" gives Success("en"). If the request answers another type, the cast throws out of map.
     */
    override suspend fun run(params: BouncerState): Result<String> =
        suggestedLanguageRequest.execute(params).map {
            (it as SuggestedLanguageResult).language ?: uiLanguageProvider.lang
        }
}
