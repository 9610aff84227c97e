package ru.yandex.video.model.config.delegate

/** Audio behaviour: pause when the output becomes noisy (headphones unplugged), take the audio focus. */
data class AudioDelegateConfig(
    val shouldSuppressIntentToIntensifyVolume: Boolean = true,
    val shouldHandleAudioFocus: Boolean = true,
)
