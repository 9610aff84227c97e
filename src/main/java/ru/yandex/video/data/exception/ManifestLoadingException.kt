package ru.yandex.video.data.exception

/** The video's manifest (its streams and data) could not be loaded or read. */
class ManifestLoadingException(message: String?, cause: Throwable? = null) : Exception(message, cause)
