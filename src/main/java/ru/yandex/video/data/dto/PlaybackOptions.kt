package ru.yandex.video.data.dto

import ru.yandex.video.player.PlayerAnalyticsObserver

/**
 * Closed set of session start options: a session is built either from ready video data or from a
 * content id. Being sealed, a when over it needs only these two branches.
 */
sealed class PlaybackOptions {

    abstract val startPosition: Long?
    abstract val prepareIndex: Int?
    abstract val autoPlay: Boolean
    /**
     * The optional fields default to null here and each subclass overrides them with matching
     * defaults, so callers read any field without a cast.
     */
    open val adContentId: String? = null
    open val contentId: String? = null
    /**
     * DirectSourcePlaybackOptions narrows this to non-null and ContentIdPlaybackOptions narrows
     * contentId the same way.
     */
    open val videoData: VideoData? = null
    open val expandedManifestUrl: String? = null
    open val abrPreferences: PlayerAnalyticsObserver.AbrPreferences? = null
    open val startQualityConstraint: Int? = null

    /**
     * Опции для создания сеанса по video data.
     */
    data class DirectSourcePlaybackOptions(
        override val videoData: VideoData,
        override val contentId: String?,
        override val startPosition: Long?,
        override val prepareIndex: Int?,
        override val autoPlay: Boolean,
        override val adContentId: String? = null,
        override val expandedManifestUrl: String? = null,
        override val abrPreferences: PlayerAnalyticsObserver.AbrPreferences? = null,
        override val startQualityConstraint: Int? = null
    ) : PlaybackOptions()

    /**
     * Опции для создания сеанса по id контента.
     *
     * @param startPosition Позиция видео, с которой произойдет старт воспроизведения видео.
     * @param prepareIndex Индекс видео, с которого начнется воспроизведение.
     * @param autoPlay Начать или нет воспроизведение сразу после инициализации сеанса.
     */
    data class ContentIdPlaybackOptions(
        override val contentId: String,
        override val startPosition: Long?,
        override val prepareIndex: Int?,
        override val autoPlay: Boolean,
        override val adContentId: String? = null,
        override val videoData: VideoData? = null,
        override val expandedManifestUrl: String? = null,
        override val abrPreferences: PlayerAnalyticsObserver.AbrPreferences? = null,
        override val startQualityConstraint: Int? = null
    ) : PlaybackOptions()
}
