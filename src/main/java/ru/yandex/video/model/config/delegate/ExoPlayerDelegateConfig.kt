package ru.yandex.video.model.config.delegate

/** The settings the ExoPlayer delegate is built with. */
data class ExoPlayerDelegateConfig(
    val audioConfig: AudioDelegateConfig = AudioDelegateConfig(),
    val drmConfig: DrmDelegateConfig = DrmDelegateConfig(),
    val supplementalConfig: SupplementalDelegateProperties = SupplementalDelegateProperties(),
)
