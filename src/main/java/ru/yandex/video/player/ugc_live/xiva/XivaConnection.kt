/*
 * Listener registry returned by connect; the connector class implements it itself.
 */
package ru.yandex.video.player.ugc_live.xiva

interface XivaConnection {
    fun addListener(xivaListener: XivaListener)
    fun removeListener(xivaListener: XivaListener)
}
