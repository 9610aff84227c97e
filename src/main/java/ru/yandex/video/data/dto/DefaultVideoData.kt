/*
 * Implements VideoData by returning the constructor values unchanged, so only the manifest URL is
 * required.
 */
package ru.yandex.video.data.dto

public data class DefaultVideoData @JvmOverloads constructor(
    private val manifestUrl: String,
    private val audioLanguage: String? = null,
    private val subtitleLanguage: String? = null
) : VideoData {
    override fun getAudioLanguage(): String? = audioLanguage
    override fun getManifestUrl(): String = manifestUrl
    override fun getSubtitleLanguage(): String? = subtitleLanguage
}
