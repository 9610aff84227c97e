package ru.yandex.video.model.config.delegate

/** DRM settings: whether Widevine is used and the credentials of the license requests. */
data class DrmDelegateConfig(
    val widevine: Boolean = false,
    val authorizationCookie: String? = null,
    val authToken: String? = null,
)
