package ru.yandex.video.data.dto

/** What the player needs of a video: its manifest and the preferred languages. */
interface VideoData {
    fun getManifestUrl(): String?
    fun getAudioLanguage(): String?
    fun getSubtitleLanguage(): String?
}
