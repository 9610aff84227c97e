package ru.yandex.video.ott.ott

/** Where DRM licenses are asked for and with which credentials. */
data class DrmServiceConfig(
    val licenseServerUrl: String,
    val licenseServerMobileUrl: String,
    val authorizationCookie: String?,
    val authToken: String?,
)
