/*
 * Callback interface that hands implementers a NetworkType when the network changes.
 */
package ru.yandex.video.player.utils.network

internal interface NetworkChangeListener {
    fun onNetworkChanged(networkType: NetworkType)
}
