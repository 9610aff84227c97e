package ru.yandex.video.data

/** Where the ads of a playback come from. */
data class AdConfig(val adTagUri: String?, val contentId: String? = null)
