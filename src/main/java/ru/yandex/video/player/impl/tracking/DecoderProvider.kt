package ru.yandex.video.player.impl.tracking

import ru.yandex.video.data.Decoder

/** Tells which decoders the player is using now. */
interface DecoderProvider {
    fun getVideoDecoder(): Decoder?
    fun getAudioDecoder(): Decoder?
}
