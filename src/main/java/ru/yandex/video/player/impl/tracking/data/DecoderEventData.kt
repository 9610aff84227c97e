package ru.yandex.video.player.impl.tracking.data

import ru.yandex.video.player.impl.tracking.event.DefaultEventData

/** A decoder that was set up, reused or dropped, for the decoder events. */
class DecoderEventData(
    val decoderName: String,
    val mimeType: String?,
    val trackType: String,
    val reason: String? = null,
) : DefaultEventData()
