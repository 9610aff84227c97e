package ru.yandex.video.player

/**
 * Turns what the player is asked to play (a stream url or a content id) into the data of a
 * playable video. resolve is called off the player's thread and may block on the network.
 */
interface PlayerStrategy<T> {
    fun resolve(contentUrl: String, vsid: String): T

    fun release()
}
