package ru.yandex.video.model.config.loadcontrol

/** How much media the player buffers; the dynamic part depends on the network. */
data class LoadControlConfig(val dynamicBufferConfig: DynamicBufferConfig? = null)
