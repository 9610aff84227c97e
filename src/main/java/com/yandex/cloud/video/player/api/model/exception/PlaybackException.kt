/*
 * Base exception for playback failures that always wraps a non-null cause. The nested subclasses
 * let callers tell failure kinds apart by type, and the original throwable stays reachable through
 * cause.
 */
package com.yandex.cloud.video.player.api.model.exception

open class PlaybackException(cause: Throwable) : kotlin.Exception(cause) {

    class ConfigException(cause: Throwable) : PlaybackException(cause)

    class DrmException(cause: Throwable) : PlaybackException(cause)

    /**
     * Inside PlaybackException, the simple name Exception means this nested class, so code here
     * that needs the standard type must write kotlin.Exception.
     */
    class Exception(cause: Throwable) : PlaybackException(cause)

    class MediaException(cause: Throwable) : PlaybackException(cause)

    class NetworkMediaException(cause: Throwable) : PlaybackException(cause)

    class PreparingException(cause: Throwable) : PlaybackException(cause)

    class UnsupportedEnvironmentException(cause: Throwable) : PlaybackException(cause)
}
