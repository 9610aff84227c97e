package ru.yandex.video.player.impl.tracking;

import ru.yandex.video.data.Decoder;

/** Tells which decoders the player is using now; either may be unknown (null). */
public interface DecoderProvider {
    Decoder getVideoDecoder();

    Decoder getAudioDecoder();
}
