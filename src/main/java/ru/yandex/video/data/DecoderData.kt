package ru.yandex.video.data

/** The decoders in use, either of which may be unknown yet. */
data class DecoderData(val videoDecoder: Decoder?, val audioDecoder: Decoder?)
