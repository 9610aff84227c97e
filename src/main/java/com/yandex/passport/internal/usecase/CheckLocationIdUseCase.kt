package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.internal.config.ClearConfigUseCase
import com.yandex.passport.internal.config.ConfigStorage

/**
 * The stored config of an environment belongs to one location: when an authorization comes from
 * another location, the config is cleared and the new location kept.
 */
internal class CheckLocationIdUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val clearConfigUseCase: ClearConfigUseCase,
    private val configStorage: ConfigStorage,
) : UseCase<LocationParams, Unit>(coroutineDispatchers.io) {

    override suspend fun execute(params: LocationParams) {
        val stored = configStorage.getString(params.environment, LOCATION_ID_KEY)?.toLongOrNull()
        if (stored == params.locationId) return
        clearConfigUseCase.clearPreferences(params.environment)
        configStorage.getPreferences(params.environment)?.edit()
            ?.putString(LOCATION_ID_KEY, params.locationId.toString())
            ?.apply()
    }

    private companion object {
        const val LOCATION_ID_KEY = "location_id"
    }
}
