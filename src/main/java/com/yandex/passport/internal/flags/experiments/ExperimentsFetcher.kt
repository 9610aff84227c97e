package com.yandex.passport.internal.flags.experiments

import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider
import com.yandex.passport.internal.network.backend.requests.ExperimentsResult
import com.yandex.passport.internal.network.backend.requests.PlainBackendRequest
import com.yandex.passport.internal.report.reporters.FeatureEnabledReporter

/** Asks the backend for the experiments and keeps the values it sends in the holder. */
internal class ExperimentsFetcher(
    private val experimentsRequest: PlainBackendRequest,
    private val experimentsHolder: ExperimentsProvider,
    private val experimentsParser: ExperimentsConfig,
    private val reporter: FeatureEnabledReporter,
    private val analyticalIdentifiersProvider: AnalyticalIdentifiersProvider,
) {
    /** A failed request leaves the held experiments as they were. */
    suspend fun fetch(params: Any?): Result<Map<String, String>> =
        experimentsRequest.execute(params)
            .map { experimentsParser.parse(it as ExperimentsResult) }
            .onSuccess { experimentsHolder.save(it) }
}
