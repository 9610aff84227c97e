package ru.yandex.video.model.config.delegate

/** Further settings of the player: whether another decoder is tried when one fails to start. */
data class SupplementalDelegateProperties(val enableDecoderFallback: Boolean = false)
