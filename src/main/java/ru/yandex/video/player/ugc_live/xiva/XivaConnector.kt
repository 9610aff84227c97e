/*
 * Opens a connection for the given credentials and returns its listener registry; disconnect stops
 * it.
 */
package ru.yandex.video.player.ugc_live.xiva

interface XivaConnector {
    fun connect(credentials: ConnectionCredentials): XivaConnection
    fun disconnect()
}
