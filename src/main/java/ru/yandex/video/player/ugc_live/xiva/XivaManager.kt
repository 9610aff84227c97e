/*
 * Contract for starting with credentials, a viewer-count listener and an event logger, stopping,
 * and reading wrapped video data, possibly null.
 */
package ru.yandex.video.player.ugc_live.xiva

import ru.yandex.video.player.tracking.StrmEventLogger
import ru.yandex.video.player.ugc_live.ViewersCountChangeListener

interface XivaManager {
    fun start(
        connectionCredentials: ConnectionCredentials,
        viewersCountChangeListener: ViewersCountChangeListener,
        strmEventLogger: StrmEventLogger
    )
    fun stop()
    fun get(): XivaVhVideoDataWrap?
}
