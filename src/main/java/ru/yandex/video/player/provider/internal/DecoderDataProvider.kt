/*
 * Builds DecoderData snapshots from whichever DecoderProvider was last accepted.
 */
package ru.yandex.video.player.provider.internal

import ru.yandex.video.data.Decoder
import ru.yandex.video.data.DecoderData
import ru.yandex.video.player.impl.tracking.DecoderProvider
import ru.yandex.video.player.provider.Consumer
import ru.yandex.video.player.provider.Supplier

internal class DecoderDataProvider : Supplier<DecoderData>, Consumer<DecoderProvider> {
    /**
     * Until accept is first called, get yields DecoderData with both decoders null.
     */
    private var _decoderProvider: DecoderProvider = object : DecoderProvider {
        override fun getVideoDecoder(): Decoder? = null
        override fun getAudioDecoder(): Decoder? = null
    }

    override fun accept(value: DecoderProvider) {
        _decoderProvider = value
    }

    /**
     * Re-reads both decoders on every call, so each result reflects the provider's current state.
     */
    override fun get(): DecoderData = with(_decoderProvider) {
        DecoderData(videoDecoder = videoDecoder, audioDecoder = audioDecoder)
    }
}
