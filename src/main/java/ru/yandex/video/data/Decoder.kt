package ru.yandex.video.data

/** A codec the player set up: its name and the MIME type it decodes. */
data class Decoder(val name: String, val mimeType: String?)
