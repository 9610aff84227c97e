package ru.yandex.video.ott.data.net.impl

/** What every manifest request sends about the client. */
data class VhManifestArguments(val userAgent: String)
