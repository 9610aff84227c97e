/*
 * Clears the stored config for one environment as a use case run on the IO dispatcher. run only
 * forwards to clearPreferences, which calls properties.ensureValid() first and then wipes the
 * SharedPreferences that ConfigStorage returns for that environment.
 */
package com.yandex.passport.internal.config

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.network.backend.requests.AdaptedBackendRequest
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.reporters.ConfigReporter
import com.yandex.passport.common.domain.UseCase

internal class ClearConfigUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val storage: ConfigStorage,
    request: AdaptedBackendRequest,
    reporter: ConfigReporter,
    private val properties: PassportProperties2
) : UseCase<Environment2, Unit>((coroutineDispatchers as CoroutineDispatchersImpl).io) {

    override suspend fun run(environment: Environment2) {
        clearPreferences(environment)
    }

    suspend fun clearPreferences(environment: Environment2) {
        properties.ensureValid()
        // If ConfigStorage has no preferences for the environment, the safe calls stop at null and
        // nothing is cleared. apply updates memory at once and writes to disk in the background.
        storage.getPreferences(environment)?.edit()?.clear()?.apply()
    }
}
