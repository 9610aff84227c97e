package ru.yandex.video.player

import ru.yandex.video.data.dto.VideoData

/** Makes the strategy of a new player. */
interface PlayerStrategyFactory {
    fun create(): PlayerStrategy<VideoData>
}
