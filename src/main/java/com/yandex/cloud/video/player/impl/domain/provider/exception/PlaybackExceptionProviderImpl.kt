/*
 * Classifies an exception by asking an ErrorCategoryProvider for a category string, then wraps the
 * original exception, unchanged, in the matching PlaybackException subtype.
 */
package com.yandex.cloud.video.player.impl.domain.provider.exception

import com.yandex.cloud.video.player.api.model.exception.PlaybackException
import ru.yandex.video.player.impl.tracking.data.DefaultErrorCategoryProvider
import ru.yandex.video.player.impl.tracking.data.ErrorCategoryProvider

internal class PlaybackExceptionProviderImpl(
    private val errorCategoryProvider: ErrorCategoryProvider = DefaultErrorCategoryProvider()
) : PlaybackExceptionProvider {
    override fun getPlaybackException(exception: Exception): PlaybackException {
        // Matching is exact on the category string; any category not listed below, for example
        // "DRM_X", falls through to the generic PlaybackException.Exception.
        return when (errorCategoryProvider.getCategory(exception)) {
            "DRM" -> PlaybackException.DrmException(exception)
            "MEDIA" -> PlaybackException.MediaException(exception)
            "UNSUPPORTED_ENV" -> PlaybackException.UnsupportedEnvironmentException(
                exception
            )
            "PREPARING" -> PlaybackException.PreparingException(exception)
            "CONFIG" -> PlaybackException.ConfigException(exception)
            "NETWORK_MEDIA" -> PlaybackException.NetworkMediaException(
                exception
            )
            "NETWORK_TIMEOUT" -> PlaybackException.NetworkMediaException(
                exception
            )
            else -> PlaybackException.Exception(exception)
        }
    }
}
